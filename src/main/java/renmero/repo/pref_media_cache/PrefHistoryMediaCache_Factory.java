/*
 * Dagger factory for PrefHistoryMediaCache: get resolves the held Context provider and constructs
 * the cache through newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefHistoryMediaCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefHistoryMediaCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefHistoryMediaCache_Factory create(Provider contextProvider) {
    return new PrefHistoryMediaCache_Factory(contextProvider);
  }

  public static PrefHistoryMediaCache newInstance(Context ctx) {
    return new PrefHistoryMediaCache(ctx);
  }

  @Override
  public PrefHistoryMediaCache get() {
    // Nothing is cached here, so every call yields a new PrefHistoryMediaCache; the cast is
    // required because the provider is raw.
    return newInstance((Context)contextProvider.get());
  }
}
