/*
 * Dagger factory for PrefPlayer: get resolves a Context and a VolumeManager from the two stored
 * providers and passes them to newInstance.
 */
package renmero.prefs;

import android.content.Context;

import app.player.VolumeManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefPlayer_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider volumeManagerProvider;

  public PrefPlayer_Factory(Provider contextProvider, Provider volumeManagerProvider) {
    this.contextProvider = contextProvider;
    this.volumeManagerProvider = volumeManagerProvider;
  }

  public static PrefPlayer_Factory create(Provider contextProvider,
      Provider volumeManagerProvider) {
    return new PrefPlayer_Factory(contextProvider, volumeManagerProvider);
  }

  public static PrefPlayer newInstance(Context ctx, VolumeManager volumeManager) {
    return new PrefPlayer(ctx, volumeManager);
  }

  @Override
  public PrefPlayer get() {
    // Both providers are queried per call, so each call builds a new PrefPlayer; a provider
    // yielding the wrong type fails here with ClassCastException.
    return newInstance((Context)contextProvider.get(), (VolumeManager)volumeManagerProvider.get());
  }
}
