/*
 * Builds, once at class load, a table that maps each PrefSortGroup.SortMediaBy ordinal to a case
 * number from 1 to 6.
 */
package app.folders;

import renmero.prefs.PrefSortGroup;

public abstract class SortMapHolder {
    // Case number for each SortMediaBy constant, indexed by ordinal
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy;

    static {
        // The table is sized by the enum's constant count, so a constant not listed below keeps 0.
        int[] map = new int[PrefSortGroup.SortMediaBy.values().length];
        try {
            // Each store has its own catch, so a missing constant leaves its slot at 0 instead of
            // failing the whole initialization.
            map[PrefSortGroup.SortMediaBy.DateTaken.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrefSortGroup.SortMediaBy.DateModify.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrefSortGroup.SortMediaBy.Path.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrefSortGroup.SortMediaBy.Randomly.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrefSortGroup.SortMediaBy.Name.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrefSortGroup.SortMediaBy.Size.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$SortMediaBy = map;
    }
}
