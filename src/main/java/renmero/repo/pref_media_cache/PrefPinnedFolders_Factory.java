/*
 * Dagger factory for PrefPinnedFolders: get takes a Context from the stored provider and
 * constructs the object through newInstance, which is also callable directly with a Context.
 */
package renmero.repo.pref_media_cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefPinnedFolders_Factory implements Factory {
  private final Provider contextProvider;

  public PrefPinnedFolders_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefPinnedFolders_Factory create(Provider contextProvider) {
    return new PrefPinnedFolders_Factory(contextProvider);
  }

  public static PrefPinnedFolders newInstance(Context ctx) {
    return new PrefPinnedFolders(ctx);
  }

  @Override
  public PrefPinnedFolders get() {
    // Each call builds a separate PrefPinnedFolders; none is kept.
    return newInstance((Context)contextProvider.get());
  }
}
