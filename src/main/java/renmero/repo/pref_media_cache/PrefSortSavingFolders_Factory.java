package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefSortSavingFolders_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefSortSavingFolders_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSortSavingFolders_Factory create(d_2 contextProvider) {
    return new PrefSortSavingFolders_Factory(contextProvider);
  }

  public static PrefSortSavingFolders newInstance(Context ctx) {
    return new PrefSortSavingFolders(ctx);
  }

  /**
   * Each call creates a new PrefSortSavingFolders. A value that is not a Context fails the cast
   * with ClassCastException.
   */
  @Override
  public PrefSortSavingFolders get() {
    return newInstance((Context)contextProvider.get());
  }
}
