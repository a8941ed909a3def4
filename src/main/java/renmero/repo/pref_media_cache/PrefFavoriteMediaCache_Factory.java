package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefFavoriteMediaCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefFavoriteMediaCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefFavoriteMediaCache_Factory create(d_2 contextProvider) {
    return new PrefFavoriteMediaCache_Factory(contextProvider);
  }

  public static PrefFavoriteMediaCache newInstance(Context ctx) {
    return new PrefFavoriteMediaCache(ctx);
  }

  /**
   * Constructs a new PrefFavoriteMediaCache per call. A value that is not a Context fails the cast
   * with ClassCastException.
   */
  @Override
  public PrefFavoriteMediaCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
