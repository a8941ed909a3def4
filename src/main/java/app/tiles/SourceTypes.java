/*
 * Two distinct shared tile source instances; TileLayout starts with DEFAULT_SOURCE.
 */
package app.tiles;


public final class SourceTypes extends TileSource {
    public static final SourceTypes  DEFAULT_SOURCE;

    public static final SourceTypes  ALT_SOURCE;

    static {
        DEFAULT_SOURCE = new SourceTypes();
        ALT_SOURCE = new SourceTypes();
    }
}
