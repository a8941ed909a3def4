package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefCreatedFoldersCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefCreatedFoldersCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCreatedFoldersCache_Factory create(d_2 contextProvider) {
    return new PrefCreatedFoldersCache_Factory(contextProvider);
  }

  public static PrefCreatedFoldersCache newInstance(Context ctx) {
    return new PrefCreatedFoldersCache(ctx);
  }

  /**
   * Returns a new PrefCreatedFoldersCache on each call. The cast throws ClassCastException if the
   * supplied value is not a Context.
   */
  @Override
  public PrefCreatedFoldersCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
