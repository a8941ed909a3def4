package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefVideo_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefVideo_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefVideo_Factory create(d_2 contextProvider) {
    return new PrefVideo_Factory(contextProvider);
  }

  public static PrefVideo newInstance(Context ctx) {
    return new PrefVideo(ctx);
  }

  /**
   * A new PrefVideo is built on each call. The value must be a Context, or the cast throws
   * ClassCastException.
   */
  @Override
  public PrefVideo get() {
    return newInstance((Context)contextProvider.get());
  }
}
