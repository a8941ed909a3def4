package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefHistoryMediaCache_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefHistoryMediaCache_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefHistoryMediaCache_Factory create(d_2 contextProvider) {
    return new PrefHistoryMediaCache_Factory(contextProvider);
  }

  public static PrefHistoryMediaCache newInstance(Context ctx) {
    return new PrefHistoryMediaCache(ctx);
  }

  /**
   * Returns a new PrefHistoryMediaCache each time. Callers that need one shared history cache must
   * keep the returned instance.
   */
  @Override
  public PrefHistoryMediaCache get() {
    return newInstance((Context)contextProvider.get());
  }
}
