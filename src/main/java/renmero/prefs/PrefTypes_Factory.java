package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefTypes_Factory implements b_2 {
  private final d_2 contextProvider;

  private final d_2 prefSettingsProvider;

  public PrefTypes_Factory(d_2 contextProvider, d_2 prefSettingsProvider) {
    this.contextProvider = contextProvider;
    this.prefSettingsProvider = prefSettingsProvider;
  }

  public static PrefTypes_Factory create(d_2 contextProvider,
      d_2 prefSettingsProvider) {
    return new PrefTypes_Factory(contextProvider, prefSettingsProvider);
  }

  public static PrefTypes newInstance(Context context, PrefSettings prefSettings) {
    return new PrefTypes(context, prefSettings);
  }

  /**
   * Each call creates a new PrefTypes. It receives whatever PrefSettings prefSettingsProvider
   * returns at that moment. Both values are cast unchecked.
   */
  @Override
  public PrefTypes get() {
    return newInstance((Context)contextProvider.get(), (PrefSettings)prefSettingsProvider.get());
  }
}
