/*
 * Supplies PrefManualSortingFoldersCache to Dagger: the constructor or create stores a Context
 * provider, and get resolves it and builds the cache with newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefManualSortingFoldersCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefManualSortingFoldersCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefManualSortingFoldersCache_Factory create(Provider contextProvider) {
    return new PrefManualSortingFoldersCache_Factory(contextProvider);
  }

  public static PrefManualSortingFoldersCache newInstance(Context ctx) {
    return new PrefManualSortingFoldersCache(ctx);
  }

  @Override
  public PrefManualSortingFoldersCache get() {
    // A new cache object results from each call; a provider value that is not a Context fails at
    // this cast.
    return newInstance((Context)contextProvider.get());
  }
}
