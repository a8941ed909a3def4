package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefAds_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefAds_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefAds_Factory create(d_2 contextProvider) {
    return new PrefAds_Factory(contextProvider);
  }

  public static PrefAds newInstance(Context ctx) {
    return new PrefAds(ctx);
  }

  /**
   * Every call constructs a new PrefAds. Nothing is cached, so callers that need one shared
   * instance must keep it themselves.
   */
  @Override
  public PrefAds get() {
    return newInstance((Context)contextProvider.get());
  }
}
