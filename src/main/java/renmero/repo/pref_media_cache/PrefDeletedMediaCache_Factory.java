package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefDeletedMediaCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefDeletedMediaCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefDeletedMediaCache_Factory create(d_2 contextProvider) {
    return new PrefDeletedMediaCache_Factory(contextProvider);
  }

  public static PrefDeletedMediaCache newInstance(Context ctx) {
    return new PrefDeletedMediaCache(ctx);
  }

  /**
   * Every call creates a separate PrefDeletedMediaCache. Callers needing a single shared instance
   * must keep the one they receive.
   */
  @Override
  public PrefDeletedMediaCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
