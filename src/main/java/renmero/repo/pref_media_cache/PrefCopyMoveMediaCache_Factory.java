/*
 * Dagger factory for PrefCopyMoveMediaCache: get asks the stored provider for a Context and
 * constructs the cache through newInstance, the same route direct callers can take.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefCopyMoveMediaCache_Factory implements Factory {
  private final Provider contextProvider;

  public PrefCopyMoveMediaCache_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCopyMoveMediaCache_Factory create(Provider contextProvider) {
    return new PrefCopyMoveMediaCache_Factory(contextProvider);
  }

  public static PrefCopyMoveMediaCache newInstance(Context ctx) {
    return new PrefCopyMoveMediaCache(ctx);
  }

  @Override
  public PrefCopyMoveMediaCache get() {
    // Every call builds a separate cache object rather than reusing one.
    return newInstance((Context)contextProvider.get());
  }
}
