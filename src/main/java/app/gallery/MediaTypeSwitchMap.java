/*
 * Maps Media.Type ordinals to switch case numbers: IMAGE 1, VIDEO 2, AUDIO 3. Any other constant,
 * or one missing at run time, stays 0. Built once at class load.
 */
package app.gallery;

import renmero.items.Media;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        int[] is = new int[Media.Type.values().length];
        try {
            is[Media.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Media.Type.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Media.Type.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$items$Media$Type = is;
    }
}
