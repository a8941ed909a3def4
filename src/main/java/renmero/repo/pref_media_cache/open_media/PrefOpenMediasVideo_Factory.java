package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.VideoDatabaseProvider;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefOpenMediasVideo from three d_2 fields. It has the same shape as the audio and image
 * factories, with VideoDatabaseProvider as the database type.
 */
public final class PrefOpenMediasVideo_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  private final d_2<VideoDatabaseProvider> roomOpenMediaCacheProvider;

  private final d_2<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasVideo_Factory(d_2<Context> contextProvider,
      d_2<VideoDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasVideo_Factory create(d_2<Context> contextProvider,
      d_2<VideoDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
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
   * Each call makes a new PrefOpenMediasVideo and calls get() on every d_2 field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasVideo get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
