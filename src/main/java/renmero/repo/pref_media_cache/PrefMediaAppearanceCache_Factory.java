package renmero.repo.pref_media_cache;

import android.content.Context;

import renmero.prefs.PrefAppearance;

import uo.b_2;
import uo.d_2;

public final class PrefMediaAppearanceCache_Factory implements b_2 {
  private final d_2 contextProvider;

  private final d_2 prefAppearanceProvider;

  public PrefMediaAppearanceCache_Factory(d_2 contextProvider,
      d_2 prefAppearanceProvider) {
    this.contextProvider = contextProvider;
    this.prefAppearanceProvider = prefAppearanceProvider;
  }

  public static PrefMediaAppearanceCache_Factory create(d_2 contextProvider,
      d_2 prefAppearanceProvider) {
    return new PrefMediaAppearanceCache_Factory(contextProvider, prefAppearanceProvider);
  }

  public static PrefMediaAppearanceCache newInstance(Context ctx, PrefAppearance prefAppearance) {
    return new PrefMediaAppearanceCache(ctx, prefAppearance);
  }

  /**
   * Each call yields a new PrefMediaAppearanceCache. Context is read first, then PrefAppearance.
   * Both results are cast unchecked, and the PrefAppearance is whatever its provider returns then.
   */
  @Override
  public PrefMediaAppearanceCache get() {
    return newInstance((Context)contextProvider.get(), (PrefAppearance)prefAppearanceProvider.get());
  }
}
