package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefAppearance_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefAppearance_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefAppearance_Factory create(d_2 contextProvider) {
    return new PrefAppearance_Factory(contextProvider);
  }

  public static PrefAppearance newInstance(Context ctx) {
    return new PrefAppearance(ctx);
  }

  /**
   * Each call creates a separate PrefAppearance. Callers must hold the result if they need the
   * same instance again.
   */
  @Override
  public PrefAppearance get() {
    return newInstance((Context)contextProvider.get());
  }
}
