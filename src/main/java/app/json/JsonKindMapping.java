package app.json;

public abstract class JsonKindMapping {
    public static final int[] $SwitchMap$app$json$StructureMode;

    static {
        // Like JsonTypeMapping but without OBJ, whose slot stays 0 and reaches the switch default.
        int[] order = new int[StructureMode.values().length];
        try {
            order[StructureMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[StructureMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            order[StructureMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$json$StructureMode = order;
    }
}
