package app.json;

public abstract class JsonTypeMapping {
    public static final int[] $SwitchMap$app$json$StructureMode;

    static {
        int[] order = new int[StructureMode.values().length];
        // Each entry is guarded: a StructureMode constant missing at runtime leaves its slot 0
        // instead of failing class setup.
        try {
            order[StructureMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[StructureMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            order[StructureMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            order[StructureMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$json$StructureMode = order;
    }
}
