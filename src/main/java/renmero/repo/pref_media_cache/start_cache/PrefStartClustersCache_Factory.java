package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefStartClustersCache from a Context alone.
 */
public final class PrefStartClustersCache_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  public PrefStartClustersCache_Factory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefStartClustersCache_Factory create(d_2<Context> contextProvider) {
    return new PrefStartClustersCache_Factory(contextProvider);
  }

  public static PrefStartClustersCache newInstance(Context context) {
    return new PrefStartClustersCache(context);
  }

  /**
   * Every call reads contextProvider again and returns a new PrefStartClustersCache.
   */
  @Override
  public PrefStartClustersCache get() {
    return newInstance(contextProvider.get());
  }
}
