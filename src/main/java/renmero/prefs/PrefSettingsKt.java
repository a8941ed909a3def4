/*
 * Returns the shared PrefSettings mode, or 1 when getInstance gives null.
 */
package renmero.prefs;

public final class PrefSettingsKt {
  public static int getMode() {
    PrefSettings it = PrefSettings.Companion.getInstance();
    return it != null ? it.getMode() : 1;
  }
}
