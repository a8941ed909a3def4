package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefTags_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefTags_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefTags_Factory create(d_2 contextProvider) {
    return new PrefTags_Factory(contextProvider);
  }

  public static PrefTags newInstance(Context ctx) {
    return new PrefTags(ctx);
  }

  /**
   * Returns a new PrefTags each time. The cast throws ClassCastException if the value is not a
   * Context.
   */
  @Override
  public PrefTags get() {
    return newInstance((Context)contextProvider.get());
  }
}
