/*
 * Supplies PrefAppearance instances to Dagger by resolving the held Context provider in get and
 * constructing through newInstance, which can also be called directly with a Context.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefAppearance_Factory implements Factory {
  private final Provider contextProvider;

  public PrefAppearance_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefAppearance_Factory create(Provider contextProvider) {
    return new PrefAppearance_Factory(contextProvider);
  }

  public static PrefAppearance newInstance(Context ctx) {
    return new PrefAppearance(ctx);
  }

  @Override
  public PrefAppearance get() {
    // The provider is raw, so the Context cast is required.
    return newInstance((Context)contextProvider.get());
  }
}
