package renmero.repo.pref_media_cache;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefCluster_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefCluster_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCluster_Factory create(d_2 contextProvider) {
    return new PrefCluster_Factory(contextProvider);
  }

  public static PrefCluster newInstance(Context ctx) {
    return new PrefCluster(ctx);
  }

  /**
   * Each call returns a fresh PrefCluster. Nothing is reused between calls, so callers must keep
   * the instance they share.
   */
  @Override
  public PrefCluster get() {
    return newInstance((Context)contextProvider.get());
  }
}
