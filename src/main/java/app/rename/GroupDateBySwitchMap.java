/*
 * Static table indexed by GroupDateBy ordinal: No gives 1, Day 2, Month 3 and Year 4, whatever
 * order the constants are declared in.
 */
package app.rename;

import renmero.prefs.PrefSortGroup;

// Maps GroupDateBy ordinals to switch case numbers.
public abstract class GroupDateBySwitchMap {
    public static final int[] $SwitchMap$renmero$prefs$PrefSortGroup$GroupDateBy;

    static {
        // Sized from values(); a constant with no entry maps to 0.
        int[] iArr = new int[PrefSortGroup.GroupDateBy.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed so that its slot stays 0.
        try {
            iArr[PrefSortGroup.GroupDateBy.No.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrefSortGroup.GroupDateBy.Day.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrefSortGroup.GroupDateBy.Month.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrefSortGroup.GroupDateBy.Year.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$renmero$prefs$PrefSortGroup$GroupDateBy = iArr;
    }
}
