/*
 * Dagger factory for PrefAllMediaCache: create() wraps the two providers, and get() resolves them
 * and hands the values to newInstance, which callers holding ready values can also use directly.
 */
package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import app.gallery.MediaSorter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PrefAllMediaCache from a Context and a MediaSorter, both read through Provider fields.
 */
public final class PrefAllMediaCache_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<MediaSorter> sortingHelperProvider;

  public PrefAllMediaCache_Factory(Provider<Context> contextProvider,
      Provider<MediaSorter> sortingHelperProvider) {
    this.contextProvider = contextProvider;
    this.sortingHelperProvider = sortingHelperProvider;
  }

  public static PrefAllMediaCache_Factory create(Provider<Context> contextProvider,
      Provider<MediaSorter> sortingHelperProvider) {
    return new PrefAllMediaCache_Factory(contextProvider, sortingHelperProvider);
  }

  public static PrefAllMediaCache newInstance(Context context, MediaSorter sortingHelper) {
    return new PrefAllMediaCache(context, sortingHelper);
  }

  /**
   * Nothing is cached here, so every call returns a fresh PrefAllMediaCache, calling
   * contextProvider.get() before sortingHelperProvider.get().
   */
  @Override
  public PrefAllMediaCache get() {
    return newInstance(contextProvider.get(), sortingHelperProvider.get());
  }
}
