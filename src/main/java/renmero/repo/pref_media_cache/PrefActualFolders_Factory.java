/*
 * Dagger factory for PrefActualFolders; create and the constructor both just store the Context
 * provider, which get resolves before calling newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefActualFolders_Factory implements Factory {
  private final Provider contextProvider;

  public PrefActualFolders_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefActualFolders_Factory create(Provider contextProvider) {
    return new PrefActualFolders_Factory(contextProvider);
  }

  public static PrefActualFolders newInstance(Context ctx) {
    return new PrefActualFolders(ctx);
  }

  @Override
  public PrefActualFolders get() {
    // A new PrefActualFolders is built per call; the cast is needed because the provider is raw.
    return newInstance((Context)contextProvider.get());
  }
}
