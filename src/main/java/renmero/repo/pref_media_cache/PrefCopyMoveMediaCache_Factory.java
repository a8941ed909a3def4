package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefCopyMoveMediaCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefCopyMoveMediaCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCopyMoveMediaCache_Factory create(d_2 contextProvider) {
    return new PrefCopyMoveMediaCache_Factory(contextProvider);
  }

  public static PrefCopyMoveMediaCache newInstance(Context ctx) {
    return new PrefCopyMoveMediaCache(ctx);
  }

  /**
   * Builds a new PrefCopyMoveMediaCache every call. Two calls give two independent objects, so
   * hold the result to share it.
   */
  @Override
  public PrefCopyMoveMediaCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
