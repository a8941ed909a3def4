package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefGroupSavingFolders_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefGroupSavingFolders_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefGroupSavingFolders_Factory create(d_2 contextProvider) {
    return new PrefGroupSavingFolders_Factory(contextProvider);
  }

  public static PrefGroupSavingFolders newInstance(Context ctx) {
    return new PrefGroupSavingFolders(ctx);
  }

  /**
   * Each call yields a fresh PrefGroupSavingFolders. Nothing is cached here, so repeated calls
   * never return the same object.
   */
  @Override
  public PrefGroupSavingFolders get() {
    return newInstance((Context)contextProvider.get());
  }
}
