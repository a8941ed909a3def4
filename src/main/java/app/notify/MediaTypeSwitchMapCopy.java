/*
 * Holds its own table with the same mapping: the IMAGE, VIDEO and AUDIO ordinals go to 1, 2 and 3,
 * and every other ordinal to 0. Each entry is guarded separately against NoSuchFieldError.
 */
package app.notify;

import renmero.items.Media;

public abstract class MediaTypeSwitchMapCopy {
    public static final int[] $SwitchMap$renmero$items$Media$Type;

    static {
        int[] iArr = new int[Media.Type.values().length];
        try {
            iArr[Media.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Media.Type.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Media.Type.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$renmero$items$Media$Type = iArr;
    }
}
