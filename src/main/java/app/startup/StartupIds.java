/*
 * Holds the string resource id that AppInitializer reads to recognise startup metadata entries.
 */
package app.startup;

public abstract class StartupIds {
    public static final int androidx_startup = 2131951682;
}
