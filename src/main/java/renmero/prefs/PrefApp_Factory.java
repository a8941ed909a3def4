/*
 * Dagger factory for PrefApp: create wraps a Context provider, and get resolves that provider and
 * hands the Context to newInstance.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefApp_Factory implements Factory {
  private final Provider contextProvider;

  public PrefApp_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefApp_Factory create(Provider contextProvider) {
    return new PrefApp_Factory(contextProvider);
  }

  public static PrefApp newInstance(Context ctx) {
    return new PrefApp(ctx);
  }

  @Override
  public PrefApp get() {
    // This class keeps no instance, so each call builds a new PrefApp.
    return newInstance((Context)contextProvider.get());
  }
}
