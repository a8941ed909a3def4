package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.VideoDatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PrefOpenMediasVideo from three Provider fields. It has the same shape as the audio and image
 * factories, with VideoDatabaseProvider as the database type.
 */
public final class PrefOpenMediasVideo_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<VideoDatabaseProvider> roomOpenMediaCacheProvider;

  private final Provider<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasVideo_Factory(Provider<Context> contextProvider,
      Provider<VideoDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasVideo_Factory create(Provider<Context> contextProvider,
      Provider<VideoDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
    return new PrefOpenMediasVideo_Factory(contextProvider, roomOpenMediaCacheProvider, historyMediaCacheProvider);
  }

  /**
   * Static so code that already holds the three values can build an instance without a factory
   * object.
   */
  public static PrefOpenMediasVideo newInstance(Context context,
      VideoDatabaseProvider roomOpenMediaCache, PrefHistoryMediaCache historyMediaCache) {
    return new PrefOpenMediasVideo(context, roomOpenMediaCache, historyMediaCache);
  }

  /**
   * Each call makes a new PrefOpenMediasVideo and calls get() on every Provider field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasVideo get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
