/*
 * Builds five lookup tables once, when the class is first initialized. Each table is indexed by an
 * enum constant's ordinal and holds case numbers from 1 upward in the order the stores appear.
 * Each array is sized from values().length, so it has one slot per constant, and constants not
 * listed keep 0. Every store is wrapped in its own catch of NoSuchFieldError, so one missing
 * constant leaves only its own slot at 0 and the remaining stores and tables are still filled.
 */
package app.gallery2;

import renmero.prefs.PrefSortGroup;

public abstract class SortSwitchMap {
    public static final int[] $SwitchMap$app$gallery2$SourceType;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$Order;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortFolderBy;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortCollectionBy;

    static {
        // Case numbers follow the store order here, not the enum's declaration order: Media has
        // ordinal 0 in SourceType but gets 3, so sourceMapping[0] is 3, Folders gives 1 and
        // Collection 2.
        int[] sourceMapping = new int[SourceType.values().length];
        try {
            sourceMapping[SourceType.Folders.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[SourceType.Collection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMapping[SourceType.Media.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gallery2$SourceType = sourceMapping;
        // Six media sort keys: DateModify 1, DateTaken 2, Size 3, Path 4, Name 5, Randomly 6; this
        // table has no Manual or Count entry.
        int[] mediaMapping = new int[PrefSortGroup.SortMediaBy.values().length];
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.DateModify.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.DateTaken.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.Size.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.Path.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.Name.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMapping[PrefSortGroup.SortMediaBy.Randomly.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy = mediaMapping;
        // Two entries only, Ascending 1 and Descending 2; any further Order constant would map to
        // 0.
        int[] orderMapping = new int[PrefSortGroup.Order.values().length];
        try {
            orderMapping[PrefSortGroup.Order.Ascending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderMapping[PrefSortGroup.Order.Descending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$Order = orderMapping;
        // Folder sort keys start with Manual as 1 and end with Count as 6, with DateModify,
        // DateTaken, Size and Name in between as 2 to 5.
        int[] folderMapping = new int[PrefSortGroup.SortFolderBy.values().length];
        try {
            folderMapping[PrefSortGroup.SortFolderBy.Manual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            folderMapping[PrefSortGroup.SortFolderBy.DateModify.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            folderMapping[PrefSortGroup.SortFolderBy.DateTaken.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            folderMapping[PrefSortGroup.SortFolderBy.Size.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            folderMapping[PrefSortGroup.SortFolderBy.Name.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            folderMapping[PrefSortGroup.SortFolderBy.Count.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortFolderBy = folderMapping;
        // Uses the same numbering as the folder table, so equally named constants of SortFolderBy
        // and SortCollectionBy share a case number, for example Size is 4 in both.
        int[] collectionMapping = new int[PrefSortGroup.SortCollectionBy.values().length];
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.Manual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.DateModify.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.DateTaken.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.Size.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.Name.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMapping[PrefSortGroup.SortCollectionBy.Count.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortCollectionBy = collectionMapping;
    }
}
