package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.ImageDatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PrefOpenMediasImage from three Provider fields. It has the same shape as the audio and video
 * factories, with ImageDatabaseProvider as the database type.
 */
public final class PrefOpenMediasImage_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ImageDatabaseProvider> roomOpenMediaCacheProvider;

  private final Provider<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasImage_Factory(Provider<Context> contextProvider,
      Provider<ImageDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasImage_Factory create(Provider<Context> contextProvider,
      Provider<ImageDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
    return new PrefOpenMediasImage_Factory(contextProvider, roomOpenMediaCacheProvider, historyMediaCacheProvider);
  }

  /**
   * Static so code that already holds the three values can build an instance without a factory
   * object.
   */
  public static PrefOpenMediasImage newInstance(Context context,
      ImageDatabaseProvider roomOpenMediaCache, PrefHistoryMediaCache historyMediaCache) {
    return new PrefOpenMediasImage(context, roomOpenMediaCache, historyMediaCache);
  }

  /**
   * Each call makes a new PrefOpenMediasImage and calls get() on every Provider field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasImage get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
