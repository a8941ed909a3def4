/*
 * Produces PrefCluster for Dagger: get takes a Context from the held provider and builds the
 * object through newInstance.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefCluster_Factory implements Factory {
  private final Provider contextProvider;

  public PrefCluster_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefCluster_Factory create(Provider contextProvider) {
    return new PrefCluster_Factory(contextProvider);
  }

  public static PrefCluster newInstance(Context ctx) {
    return new PrefCluster(ctx);
  }

  @Override
  public PrefCluster get() {
    // Each call yields a fresh PrefCluster; nothing is cached here.
    return newInstance((Context)contextProvider.get());
  }
}
