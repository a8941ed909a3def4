package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefManualSortingFoldersCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefManualSortingFoldersCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefManualSortingFoldersCache_Factory create(d_2 contextProvider) {
    return new PrefManualSortingFoldersCache_Factory(contextProvider);
  }

  public static PrefManualSortingFoldersCache newInstance(Context ctx) {
    return new PrefManualSortingFoldersCache(ctx);
  }

  /**
   * Every call constructs a separate PrefManualSortingFoldersCache. The supplied value must be a
   * Context, or the cast throws ClassCastException.
   */
  @Override
  public PrefManualSortingFoldersCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
