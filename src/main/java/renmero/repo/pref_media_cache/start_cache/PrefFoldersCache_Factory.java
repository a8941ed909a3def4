package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefFoldersCache from a Context alone.
 */
public final class PrefFoldersCache_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  public PrefFoldersCache_Factory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefFoldersCache_Factory create(d_2<Context> contextProvider) {
    return new PrefFoldersCache_Factory(contextProvider);
  }

  public static PrefFoldersCache newInstance(Context context) {
    return new PrefFoldersCache(context);
  }

  /**
   * Every call reads contextProvider again and returns a new PrefFoldersCache.
   */
  @Override
  public PrefFoldersCache get() {
    return newInstance(contextProvider.get());
  }
}
