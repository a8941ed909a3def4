/*
 * Dagger factory for PrefFoldersCache from a single Context provider; create() wraps the provider,
 * get() resolves it and calls newInstance.
 */
package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefFoldersCache_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public PrefFoldersCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefFoldersCache_Factory create(Provider<Context> contextProvider) {
    return new PrefFoldersCache_Factory(contextProvider);
  }

  public static PrefFoldersCache newInstance(Context context) {
    return new PrefFoldersCache(context);
  }

  /**
   * Each call yields a new PrefFoldersCache and calls contextProvider.get() once.
   */
  @Override
  public PrefFoldersCache get() {
    return newInstance(contextProvider.get());
  }
}
