/*
 * Dagger factory that produces PrefScanFolders: get pulls a Context from the provider given to
 * create or the constructor, then constructs the object through newInstance.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefScanFolders_Factory implements Factory {
  private final Provider contextProvider;

  public PrefScanFolders_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefScanFolders_Factory create(Provider contextProvider) {
    return new PrefScanFolders_Factory(contextProvider);
  }

  public static PrefScanFolders newInstance(Context ctx) {
    return new PrefScanFolders(ctx);
  }

  @Override
  public PrefScanFolders get() {
    // Builds a new instance on each call, with no caching.
    return newInstance((Context)contextProvider.get());
  }
}
