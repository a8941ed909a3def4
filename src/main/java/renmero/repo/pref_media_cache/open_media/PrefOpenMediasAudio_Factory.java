package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.AudioDatabaseProvider;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefOpenMediasAudio from three d_2 fields. The image and video factories have the same
 * shape and differ only in the database provider type.
 */
public final class PrefOpenMediasAudio_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  private final d_2<AudioDatabaseProvider> roomOpenMediaCacheProvider;

  private final d_2<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasAudio_Factory(d_2<Context> contextProvider,
      d_2<AudioDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasAudio_Factory create(d_2<Context> contextProvider,
      d_2<AudioDatabaseProvider> roomOpenMediaCacheProvider,
      d_2<PrefHistoryMediaCache> historyMediaCacheProvider) {
    return new PrefOpenMediasAudio_Factory(contextProvider, roomOpenMediaCacheProvider, historyMediaCacheProvider);
  }

  /**
   * Static so code that already holds the three values can build an instance without a factory
   * object.
   */
  public static PrefOpenMediasAudio newInstance(Context context,
      AudioDatabaseProvider roomOpenMediaCache, PrefHistoryMediaCache historyMediaCache) {
    return new PrefOpenMediasAudio(context, roomOpenMediaCache, historyMediaCache);
  }

  /**
   * Each call makes a new PrefOpenMediasAudio and calls get() on every d_2 field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasAudio get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
