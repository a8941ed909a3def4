package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefPinnedFolders_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefPinnedFolders_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefPinnedFolders_Factory create(d_2 contextProvider) {
    return new PrefPinnedFolders_Factory(contextProvider);
  }

  public static PrefPinnedFolders newInstance(Context ctx) {
    return new PrefPinnedFolders(ctx);
  }

  /**
   * Builds a fresh PrefPinnedFolders per call. Nothing is cached, so hold the result if the same
   * instance must be shared.
   */
  @Override
  public PrefPinnedFolders get() {
    return newInstance((Context)contextProvider.get());
  }
}
