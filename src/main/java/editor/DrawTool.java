package editor;

import enums.EnumEntries;
import enums.EnumEntriesUtils;

public enum DrawTool {
    Arrow,
    Pen,
    Pencil,
    Marker,
    Eraser;

    /**
     * Holds the constants in declaration order, Arrow first.
     */
    private static final EnumEntries entries = EnumEntriesUtils.enumEntries(values());
}
