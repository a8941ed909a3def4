/*
 * Builds PrefSortSavingFolders for Dagger by resolving the held Context provider in get and
 * passing the Context to newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefSortSavingFolders_Factory implements Factory {
  private final Provider contextProvider;

  public PrefSortSavingFolders_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSortSavingFolders_Factory create(Provider contextProvider) {
    return new PrefSortSavingFolders_Factory(contextProvider);
  }

  public static PrefSortSavingFolders newInstance(Context ctx) {
    return new PrefSortSavingFolders(ctx);
  }

  @Override
  public PrefSortSavingFolders get() {
    // The provider is queried per call and a new object is constructed each time; the cast is
    // needed as the provider is raw.
    return newInstance((Context)contextProvider.get());
  }
}
