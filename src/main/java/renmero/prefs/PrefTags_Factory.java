/*
 * Dagger factory for PrefTags; get obtains a Context from the provider and builds the object
 * through newInstance, with no instance kept between calls.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefTags_Factory implements Factory {
  private final Provider contextProvider;

  public PrefTags_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefTags_Factory create(Provider contextProvider) {
    return new PrefTags_Factory(contextProvider);
  }

  public static PrefTags newInstance(Context ctx) {
    return new PrefTags(ctx);
  }

  @Override
  public PrefTags get() {
    // The cast is needed since the provider is a raw type.
    return newInstance((Context)contextProvider.get());
  }
}
