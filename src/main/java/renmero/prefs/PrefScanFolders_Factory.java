package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefScanFolders_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefScanFolders_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefScanFolders_Factory create(d_2 contextProvider) {
    return new PrefScanFolders_Factory(contextProvider);
  }

  public static PrefScanFolders newInstance(Context ctx) {
    return new PrefScanFolders(ctx);
  }

  /**
   * Each call gives a new PrefScanFolders. A supplied value that is not a Context fails the cast.
   */
  @Override
  public PrefScanFolders get() {
    return newInstance((Context)contextProvider.get());
  }
}
