/*
 * Maps each Media.Type ordinal to a small case number: IMAGE to 1, VIDEO to 2, AUDIO to 3, and any
 * other constant to 0.
 */
package app.gallery.ui;

import renmero.items.Media;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        int[] is = new int[Media.Type.values().length];
        // Each assignment is guarded on its own, so a constant absent from the Media.Type loaded
        // at run time leaves its slot at 0 instead of failing class initialization.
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
