/*
 * Dagger factory for PrefTypes, whose construction depends on both a Context and a PrefSettings:
 * get resolves each provider and passes the pair to newInstance.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefTypes_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider prefSettingsProvider;

  public PrefTypes_Factory(Provider contextProvider, Provider prefSettingsProvider) {
    this.contextProvider = contextProvider;
    this.prefSettingsProvider = prefSettingsProvider;
  }

  public static PrefTypes_Factory create(Provider contextProvider,
      Provider prefSettingsProvider) {
    return new PrefTypes_Factory(contextProvider, prefSettingsProvider);
  }

  public static PrefTypes newInstance(Context context, PrefSettings prefSettings) {
    return new PrefTypes(context, prefSettings);
  }

  @Override
  public PrefTypes get() {
    // The Context provider is queried before the PrefSettings one, and a new PrefTypes results
    // from every call.
    return newInstance((Context)contextProvider.get(), (PrefSettings)prefSettingsProvider.get());
  }
}
