/*
 * Supplies PrefVideo to Dagger: get takes a Context from the held provider and constructs the
 * object with newInstance.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefVideo_Factory implements Factory {
  private final Provider contextProvider;

  public PrefVideo_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefVideo_Factory create(Provider contextProvider) {
    return new PrefVideo_Factory(contextProvider);
  }

  public static PrefVideo newInstance(Context ctx) {
    return new PrefVideo(ctx);
  }

  @Override
  public PrefVideo get() {
    // Nothing is cached, so each call gives a new PrefVideo.
    return newInstance((Context)contextProvider.get());
  }
}
