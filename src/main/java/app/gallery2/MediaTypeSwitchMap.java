/*
 * Lookup table from a Media.Type ordinal to a fixed case number: IMAGE gives 1, VIDEO 2, AUDIO 3,
 * and any other constant stays 0.
 */
package app.gallery2;

import renmero.items.Media;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        int[] mapping = new int[Media.Type.values().length];
        // Each store catches NoSuchFieldError, so a missing constant leaves its slot at 0 and
        // class initialization still succeeds.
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
