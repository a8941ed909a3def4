/*
 * Builds PrefAds objects for Dagger: get asks the stored provider for a Context and passes it to
 * newInstance, which constructs the object.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefAds_Factory implements Factory {
  private final Provider contextProvider;

  public PrefAds_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefAds_Factory create(Provider contextProvider) {
    return new PrefAds_Factory(contextProvider);
  }

  public static PrefAds newInstance(Context ctx) {
    return new PrefAds(ctx);
  }

  @Override
  public PrefAds get() {
    // No caching here: each call yields a new PrefAds.
    return newInstance((Context)contextProvider.get());
  }
}
