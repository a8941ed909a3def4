package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PreGroupCoverCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PreGroupCoverCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreGroupCoverCache_Factory create(d_2 contextProvider) {
    return new PreGroupCoverCache_Factory(contextProvider);
  }

  public static PreGroupCoverCache newInstance(Context ctx) {
    return new PreGroupCoverCache(ctx);
  }

  /**
   * Every call yields a separate PreGroupCoverCache. Callers that need one shared cache must hold
   * onto the returned instance.
   */
  @Override
  public PreGroupCoverCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
