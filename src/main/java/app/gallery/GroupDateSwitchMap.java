/*
 * Maps each PrefSortGroup.GroupDateBy ordinal to a case number: Day 1, Month 2, Year 3, No 4.
 */
package app.gallery;

import renmero.prefs.PrefSortGroup;

public abstract class GroupDateSwitchMap {
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$GroupDateBy;

    static {
        // The size comes from values(), so an unlisted constant keeps slot 0, and a missing one is
        // skipped by its NoSuchFieldError catch.
        int[] is = new int[PrefSortGroup.GroupDateBy.values().length];
        try {
            is[PrefSortGroup.GroupDateBy.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.GroupDateBy.Month.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.GroupDateBy.Year.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrefSortGroup.GroupDateBy.No.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$renmero$prefs$PrefSortGroup$GroupDateBy = is;
    }
}
