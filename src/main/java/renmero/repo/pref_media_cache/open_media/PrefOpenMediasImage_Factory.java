package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.ImageDatabaseProvider;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefOpenMediasImage from three d_2 fields. It has the same shape as the audio and video
 * factories, with ImageDatabaseProvider as the database type.
 */
public final class PrefOpenMediasImage_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  private final d_2<ImageDatabaseProvider> roomOpenMediaCacheProvider;

  private final d_2<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasImage_Factory(d_2<Context> contextProvider,
      d_2<ImageDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasImage_Factory create(d_2<Context> contextProvider,
      d_2<ImageDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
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
   * Each call makes a new PrefOpenMediasImage and calls get() on every d_2 field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasImage get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
