package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefSettings_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefSettings_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSettings_Factory create(d_2 contextProvider) {
    return new PrefSettings_Factory(contextProvider);
  }

  public static PrefSettings newInstance(Context ctx) {
    return new PrefSettings(ctx);
  }

  /**
   * Creates a new PrefSettings per call. This instance is separate from whatever
   * PrefSettings.Companion.getInstance returns.
   */
  @Override
  public PrefSettings get() {
    return newInstance((Context)contextProvider.get());
  }
}
