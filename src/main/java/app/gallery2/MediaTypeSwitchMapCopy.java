/*
 * Ordinal-indexed table for Media.Type holding the same numbers as MediaTypeSwitchMap: 1 for
 * IMAGE, 2 for VIDEO, 3 for AUDIO, 0 elsewhere.
 */
package app.gallery2;

import renmero.items.Media;

public abstract class MediaTypeSwitchMapCopy {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        // The array has one slot per Media.Type constant. A NoSuchFieldError on any store leaves
        // that entry 0 instead of stopping initialization.
        int[] mapping = new int[Media.Type.values().length];
        try {
            mapping[Media.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Media.Type.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Media.Type.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$items$Media$Type = mapping;
    }
}
