package renmero.repo.pref_media_cache.open_media;

import android.content.Context;

import renmero.repo.pref_media_cache.PrefHistoryMediaCache;

import app.media.cache.AudioDatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PrefOpenMediasAudio from three Provider fields. The image and video factories have the same
 * shape and differ only in the database provider type.
 */
public final class PrefOpenMediasAudio_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AudioDatabaseProvider> roomOpenMediaCacheProvider;

  private final Provider<PrefHistoryMediaCache> historyMediaCacheProvider;

  public PrefOpenMediasAudio_Factory(Provider<Context> contextProvider,
      Provider<AudioDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
    this.contextProvider = contextProvider;
    this.roomOpenMediaCacheProvider = roomOpenMediaCacheProvider;
    this.historyMediaCacheProvider = historyMediaCacheProvider;
  }

  public static PrefOpenMediasAudio_Factory create(Provider<Context> contextProvider,
      Provider<AudioDatabaseProvider> roomOpenMediaCacheProvider,
      Provider<PrefHistoryMediaCache> historyMediaCacheProvider) {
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
   * Each call makes a new PrefOpenMediasAudio and calls get() on every Provider field once, in
   * constructor argument order.
   */
  @Override
  public PrefOpenMediasAudio get() {
    return newInstance(contextProvider.get(), roomOpenMediaCacheProvider.get(), historyMediaCacheProvider.get());
  }
}
