package renmero.repo.pref_media_cache;

import app.clusters.MediaCacheManager;

import app.media.cache.HiddenDatabaseProvider;

import uo.b_2;
import uo.d_2;

public final class PrefHiddenCache_Factory implements b_2 {
  private final d_2 storeMediaSourceProvider;

  private final d_2 roomHiddenMediaCacheProvider;

  public PrefHiddenCache_Factory(d_2 storeMediaSourceProvider,
      d_2 roomHiddenMediaCacheProvider) {
    this.storeMediaSourceProvider = storeMediaSourceProvider;
    this.roomHiddenMediaCacheProvider = roomHiddenMediaCacheProvider;
  }

  public static PrefHiddenCache_Factory create(d_2 storeMediaSourceProvider,
      d_2 roomHiddenMediaCacheProvider) {
    return new PrefHiddenCache_Factory(storeMediaSourceProvider, roomHiddenMediaCacheProvider);
  }

  public static PrefHiddenCache newInstance(MediaCacheManager storeMediaSource,
      HiddenDatabaseProvider roomHiddenMediaCache) {
    return new PrefHiddenCache(storeMediaSource, roomHiddenMediaCache);
  }

  /**
   * Needs no Context. Each call builds a new PrefHiddenCache from a MediaCacheManager and a
   * HiddenDatabaseProvider, fetched in that order. A value of any other type fails its cast with
   * ClassCastException.
   */
  @Override
  public PrefHiddenCache get() {
    return newInstance((MediaCacheManager)storeMediaSourceProvider.get(), (HiddenDatabaseProvider)roomHiddenMediaCacheProvider.get());
  }
}
