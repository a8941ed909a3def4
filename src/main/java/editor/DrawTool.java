/*
 * The drawing tools the editor offers, in a fixed declaration order.
 */
package editor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawTool {
    Arrow,
    Pen,
    Pencil,
    Marker,
    Eraser;

    /**
     * Builds the Kotlin EnumEntries list from values() once, when the class loads.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
