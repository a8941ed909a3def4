package renmero.prefs;

import android.content.Context;

import app.player.VolumeManager;

import uo.b_2;
import uo.d_2;

public final class PrefPlayer_Factory implements b_2 {
  private final d_2 contextProvider;

  private final d_2 volumeManagerProvider;

  public PrefPlayer_Factory(d_2 contextProvider, d_2 volumeManagerProvider) {
    this.contextProvider = contextProvider;
    this.volumeManagerProvider = volumeManagerProvider;
  }

  public static PrefPlayer_Factory create(d_2 contextProvider,
      d_2 volumeManagerProvider) {
    return new PrefPlayer_Factory(contextProvider, volumeManagerProvider);
  }

  public static PrefPlayer newInstance(Context ctx, VolumeManager volumeManager) {
    return new PrefPlayer(ctx, volumeManager);
  }

  /**
   * Builds a fresh PrefPlayer on every call. Both values are fetched and cast in argument order,
   * context first. Either cast can throw ClassCastException.
   */
  @Override
  public PrefPlayer get() {
    return newInstance((Context)contextProvider.get(), (VolumeManager)volumeManagerProvider.get());
  }
}
