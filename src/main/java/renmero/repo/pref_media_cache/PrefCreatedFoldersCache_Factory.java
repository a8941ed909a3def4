/*
 * Builds PrefCreatedFoldersCache objects for Dagger by resolving the Context provider in get and
 * passing the Context to newInstance, which also works without a provider.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefCreatedFoldersCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefCreatedFoldersCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCreatedFoldersCache_Factory create(Provider contextProvider) {
    return new PrefCreatedFoldersCache_Factory(contextProvider);
  }

  public static PrefCreatedFoldersCache newInstance(Context ctx) {
    return new PrefCreatedFoldersCache(ctx);
  }

  @Override
  public PrefCreatedFoldersCache get() {
    // A value from the raw provider that is not a Context fails at this cast.
    return newInstance((Context)contextProvider.get());
  }
}
