/*
 * Dagger factory that builds PrefGroupSavingFolders: get pulls a Context from the stored provider
 * and passes it to newInstance, which does the construction.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefGroupSavingFolders_Factory implements Factory {
  private final Provider contextProvider;

  public PrefGroupSavingFolders_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefGroupSavingFolders_Factory create(Provider contextProvider) {
    return new PrefGroupSavingFolders_Factory(contextProvider);
  }

  public static PrefGroupSavingFolders newInstance(Context ctx) {
    return new PrefGroupSavingFolders(ctx);
  }

  @Override
  public PrefGroupSavingFolders get() {
    // Each call gives a new object; the cast is needed because the provider is a raw type.
    return newInstance((Context)contextProvider.get());
  }
}
