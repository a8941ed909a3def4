/*
 * Dagger factory for PrefHiddenCache, which is built from a MediaCacheManager and a
 * HiddenDatabaseProvider rather than a Context: get resolves the two stored providers and passes
 * their results to newInstance.
 */
package renmero.repo.pref_media_cache;

import app.clusters.MediaCacheManager;

import app.media.cache.HiddenDatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefHiddenCache_Factory implements Factory {
  private final Provider storeMediaSourceProvider;

  private final Provider roomHiddenMediaCacheProvider;

  public PrefHiddenCache_Factory(Provider storeMediaSourceProvider,
      Provider roomHiddenMediaCacheProvider) {
    this.storeMediaSourceProvider = storeMediaSourceProvider;
    this.roomHiddenMediaCacheProvider = roomHiddenMediaCacheProvider;
  }

  public static PrefHiddenCache_Factory create(Provider storeMediaSourceProvider,
      Provider roomHiddenMediaCacheProvider) {
    return new PrefHiddenCache_Factory(storeMediaSourceProvider, roomHiddenMediaCacheProvider);
  }

  public static PrefHiddenCache newInstance(MediaCacheManager storeMediaSource,
      HiddenDatabaseProvider roomHiddenMediaCache) {
    return new PrefHiddenCache(storeMediaSource, roomHiddenMediaCache);
  }

  @Override
  public PrefHiddenCache get() {
    // Providers are resolved in field order on every call, giving a new PrefHiddenCache each time;
    // a wrong-typed value fails at its cast.
    return newInstance((MediaCacheManager)storeMediaSourceProvider.get(), (HiddenDatabaseProvider)roomHiddenMediaCacheProvider.get());
  }
}
