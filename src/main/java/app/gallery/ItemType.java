package app.gallery;

import enums.EnumEntries;
import enumsupport.EnumEntriesUtils;

public enum ItemType {
    FOLDER,
    FILE,
    CLUSTER;

    /**
     * Built from values() in declaration order: FOLDER, FILE, CLUSTER.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtils.enumEntries(values());
}
