package renmero.prefs;

import android.content.Context;

import uo.b_2;
import uo.d_2;

public final class PrefSortGroup_Factory implements b_2 {
  private final d_2 contextProvider;

  public PrefSortGroup_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefSortGroup_Factory create(d_2 contextProvider) {
    return new PrefSortGroup_Factory(contextProvider);
  }

  public static PrefSortGroup newInstance(Context ctx) {
    return new PrefSortGroup(ctx);
  }

  /**
   * Every call constructs a new PrefSortGroup. Nothing is cached, so repeated calls never share
   * state through this factory.
   */
  @Override
  public PrefSortGroup get() {
    return newInstance((Context)contextProvider.get());
  }
}
