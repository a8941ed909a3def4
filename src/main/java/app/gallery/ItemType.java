/*
 * Item kinds, in ordinal order: folder 0, file 1, cluster 2.
 */
package app.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemType {
    FOLDER,
    FILE,
    CLUSTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
