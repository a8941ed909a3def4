/*
 * Dagger factory for PrefSettings: get resolves the held Context provider and constructs the
 * object via newInstance, the same path direct callers can use.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefSettings_Factory implements Factory {
  private final Provider contextProvider;

  public PrefSettings_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSettings_Factory create(Provider contextProvider) {
    return new PrefSettings_Factory(contextProvider);
  }

  public static PrefSettings newInstance(Context ctx) {
    return new PrefSettings(ctx);
  }

  @Override
  public PrefSettings get() {
    // Each call yields a separate PrefSettings object.
    return newInstance((Context)contextProvider.get());
  }
}
