/*
 * Dagger factory for PrefMediaAppearanceCache, which depends on both a Context and a
 * PrefAppearance: get resolves the two stored providers and passes the results to newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import renmero.prefs.PrefAppearance;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefMediaAppearanceCache_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider prefAppearanceProvider;

  public PrefMediaAppearanceCache_Factory(Provider contextProvider,
      Provider prefAppearanceProvider) {
    this.contextProvider = contextProvider;
    this.prefAppearanceProvider = prefAppearanceProvider;
  }

  public static PrefMediaAppearanceCache_Factory create(Provider contextProvider,
      Provider prefAppearanceProvider) {
    return new PrefMediaAppearanceCache_Factory(contextProvider, prefAppearanceProvider);
  }

  public static PrefMediaAppearanceCache newInstance(Context ctx, PrefAppearance prefAppearance) {
    return new PrefMediaAppearanceCache(ctx, prefAppearance);
  }

  @Override
  public PrefMediaAppearanceCache get() {
    // The Context provider is queried before the PrefAppearance one, and each call constructs a
    // new cache; a wrong-typed value from either raw provider fails at its cast.
    return newInstance((Context)contextProvider.get(), (PrefAppearance)prefAppearanceProvider.get());
  }
}
