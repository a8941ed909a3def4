/*
 * Creates PrefSortGroup objects for Dagger by taking a Context from the stored provider inside get
 * and forwarding it to newInstance.
 */
package renmero.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefSortGroup_Factory implements Factory {
  private final Provider contextProvider;

  public PrefSortGroup_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSortGroup_Factory create(Provider contextProvider) {
    return new PrefSortGroup_Factory(contextProvider);
  }

  public static PrefSortGroup newInstance(Context ctx) {
    return new PrefSortGroup(ctx);
  }

  @Override
  public PrefSortGroup get() {
    // The provider is unchecked, so a non-Context value fails at this cast.
    return newInstance((Context)contextProvider.get());
  }
}
