/*
 * Maps ClassDiscriminatorMode ordinals to switch case numbers: NONE 1, POLYMORPHIC 2,
 * ALL_JSON_OBJECTS 3. Each store catches NoSuchFieldError, so a constant absent at run time only
 * leaves its own slot at 0.
 */
package app.json;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class JsonPolyMapping {
    public static final int[] $SwitchMap$config$DiscriminatorMode;

    static {
        int[] order = new int[ClassDiscriminatorMode.values().length];
        try {
            order[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            order[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$DiscriminatorMode = order;
    }
}
