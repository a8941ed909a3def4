/*
 * Dagger factory that constructs PreGroupCoverCache: get resolves the stored Context provider and
 * hands the Context to newInstance, which callers may also use directly.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreGroupCoverCache_Factory implements Factory {
  private final Provider contextProvider;

  public PreGroupCoverCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreGroupCoverCache_Factory create(Provider contextProvider) {
    return new PreGroupCoverCache_Factory(contextProvider);
  }

  public static PreGroupCoverCache newInstance(Context ctx) {
    return new PreGroupCoverCache(ctx);
  }

  @Override
  public PreGroupCoverCache get() {
    // No instance is kept, so each call yields a new PreGroupCoverCache.
    return newInstance((Context)contextProvider.get());
  }
}
