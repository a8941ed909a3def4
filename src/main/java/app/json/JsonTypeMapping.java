/*
 * Maps WriteMode ordinals to switch case numbers: LIST 1, MAP 2, POLY_OBJ 3, OBJ 4, all others 0.
 * Each store catches NoSuchFieldError, so a constant absent at run time only leaves its own slot
 * at 0.
 */
package app.json;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonTypeMapping {
    public static final int[] $SwitchMap$app$json$StructureMode;

    static {
        int[] order = new int[WriteMode.values().length];
        try {
            order[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            order[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            order[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$json$StructureMode = order;
    }
}
