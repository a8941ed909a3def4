/*
 * Supplies PrefFavoriteMediaCache to Dagger: create or the constructor stores a Context provider,
 * and get resolves it and constructs the cache via newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefFavoriteMediaCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefFavoriteMediaCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefFavoriteMediaCache_Factory create(Provider contextProvider) {
    return new PrefFavoriteMediaCache_Factory(contextProvider);
  }

  public static PrefFavoriteMediaCache newInstance(Context ctx) {
    return new PrefFavoriteMediaCache(ctx);
  }

  @Override
  public PrefFavoriteMediaCache get() {
    // The provider is queried on each call, and a fresh cache results every time.
    return newInstance((Context)contextProvider.get());
  }
}
