/*
 * Dagger factory for PrefStartClustersCache: create() wraps a Context provider, and get() resolves
 * it and passes the Context to newInstance, which can also be called directly.
 */
package renmero.repo.pref_media_cache.start_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefStartClustersCache_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public PrefStartClustersCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefStartClustersCache_Factory create(Provider<Context> contextProvider) {
    return new PrefStartClustersCache_Factory(contextProvider);
  }

  public static PrefStartClustersCache newInstance(Context context) {
    return new PrefStartClustersCache(context);
  }

  /**
   * Each call returns a new PrefStartClustersCache and reads the provider once.
   */
  @Override
  public PrefStartClustersCache get() {
    return newInstance(contextProvider.get());
  }
}
