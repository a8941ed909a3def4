package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefApp_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefApp_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefApp_Factory create(d_2 contextProvider) {
    return new PrefApp_Factory(contextProvider);
  }

  public static PrefApp newInstance(Context ctx) {
    return new PrefApp(ctx);
  }

  /**
   * Returns a new PrefApp on each call. The supplied value must be a Context, or the cast throws
   * ClassCastException.
   */
  @Override
  public PrefApp get() {
    return newInstance((Context)contextProvider.get());
  }
}
