/*
 * Three ordinal-to-case tables, for PrefSortGroup's SortMediaBy, SortFolderBy and
 * SortCollectionBy, filled once at class load. Each array is sized by its enum's values() and
 * numbered from 1. Any constant that is unlisted, or missing at run time and caught as
 * NoSuchFieldError, keeps 0.
 */
package app.gallery;

import renmero.prefs.PrefSortGroup;

public abstract class PrefSortSwitchMap {
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortFolderBy;
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortCollectionBy;

    static {
        // Media order: Name 1, Path 2, Size 3, DateModify 4, DateTaken 5, Randomly 6.
        int[] is = new int[PrefSortGroup.SortMediaBy.values().length];
        // A failing lookup only skips its own slot and the rest still fill. For example, without
        // Path, Size still gets 3.
        try {
            is[PrefSortGroup.SortMediaBy.Name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.SortMediaBy.Path.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.SortMediaBy.Size.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.SortMediaBy.DateModify.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.SortMediaBy.DateTaken.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.SortMediaBy.Randomly.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy = is;
        // Folder order: Manual 1, Name 2, Size 3, DateModify 4, Count 5, DateTaken 6.
        int[] is1 = new int[PrefSortGroup.SortFolderBy.values().length];
        try {
            is1[PrefSortGroup.SortFolderBy.Manual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PrefSortGroup.SortFolderBy.Name.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PrefSortGroup.SortFolderBy.Size.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PrefSortGroup.SortFolderBy.DateModify.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PrefSortGroup.SortFolderBy.Count.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PrefSortGroup.SortFolderBy.DateTaken.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortFolderBy = is1;
        // Collection order: Manual 1, Name 2, Size 3, Count 4, DateModify 5, DateTaken 6. Count
        // and DateModify have swapped numbers compared with the folder table.
        int[] is2 = new int[PrefSortGroup.SortCollectionBy.values().length];
        try {
            is2[PrefSortGroup.SortCollectionBy.Manual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[PrefSortGroup.SortCollectionBy.Name.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[PrefSortGroup.SortCollectionBy.Size.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[PrefSortGroup.SortCollectionBy.Count.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[PrefSortGroup.SortCollectionBy.DateModify.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[PrefSortGroup.SortCollectionBy.DateTaken.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortCollectionBy = is2;
    }
}
