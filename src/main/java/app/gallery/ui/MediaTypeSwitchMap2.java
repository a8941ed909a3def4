/*
 * Table from each Media.Type ordinal to a small case number, used by switch statements over media
 * types.
 */
package app.gallery.ui;

import renmero.items.Media;

/**
 * Ordinal lookup table for switches over {@link Media.Type}.
 */
public abstract class MediaTypeSwitchMap2 {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        // Sized from the current enum, so every constant has a slot; any slot not set below stays
        // 0.
        int[] ordinals = new int[Media.Type.values().length];
        // Each lookup is guarded on its own, so a constant missing at runtime leaves only its own
        // slot at 0. Example: IMAGE maps to 1, VIDEO to 2 and AUDIO to 3.
        try {
            ordinals[Media.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Media.Type.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Media.Type.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$items$Media$Type = ordinals;
    }
}
