package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import app.gallery.MediaSorter;

import uo.b_2;
import uo.d_2;

/**
 * Builds PrefAllMediaCache from a Context and a MediaSorter, both read through d_2 fields.
 */
public final class PrefAllMediaCache_Factory implements b_2 {
  private final d_2<Context> contextProvider;

  private final d_2<MediaSorter> sortingHelperProvider;

  public PrefAllMediaCache_Factory(d_2<Context> contextProvider,
      d_2<MediaSorter> sortingHelperProvider) {
    this.contextProvider = contextProvider;
    this.sortingHelperProvider = sortingHelperProvider;
  }

  public static PrefAllMediaCache_Factory create(d_2<Context> contextProvider,
      d_2<MediaSorter> sortingHelperProvider) {
    return new PrefAllMediaCache_Factory(contextProvider, sortingHelperProvider);
  }

  public static PrefAllMediaCache newInstance(Context context, MediaSorter sortingHelper) {
    return new PrefAllMediaCache(context, sortingHelper);
  }

  /**
   * Every call reads both fields again and returns a new PrefAllMediaCache. Nothing is kept
   * between calls.
   */
  @Override
  public PrefAllMediaCache get() {
    return newInstance(contextProvider.get(), sortingHelperProvider.get());
  }
}
