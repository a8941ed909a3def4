/*
 * Dagger factory for PrefDeletedMediaCache; get resolves the held Context provider and forwards
 * the Context to newInstance to construct the cache.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefDeletedMediaCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefDeletedMediaCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefDeletedMediaCache_Factory create(Provider contextProvider) {
    return new PrefDeletedMediaCache_Factory(contextProvider);
  }

  public static PrefDeletedMediaCache newInstance(Context ctx) {
    return new PrefDeletedMediaCache(ctx);
  }

  @Override
  public PrefDeletedMediaCache get() {
    // No instance is stored, so each call builds a new cache.
    return newInstance((Context)contextProvider.get());
  }
}
