package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefActualFolders_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefActualFolders_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefActualFolders_Factory create(d_2 contextProvider) {
    return new PrefActualFolders_Factory(contextProvider);
  }

  public static PrefActualFolders newInstance(Context ctx) {
    return new PrefActualFolders(ctx);
  }

  /**
   * Constructs a new PrefActualFolders per call. A supplied value that is not a Context fails the
   * cast with ClassCastException.
   */
  @Override
  public PrefActualFolders get() {
    return newInstance((Context)contextProvider.get());
  }
}
