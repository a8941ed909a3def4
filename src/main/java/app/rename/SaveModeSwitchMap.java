/*
 * Static table indexed by ConflictAction ordinal: SaveBoth gives 1, Overwrite 2 and Skip 3;
 * unlisted constants read 0.
 */
package app.rename;

import conflict.ConflictAction;

// Maps ConflictAction ordinals to switch case numbers.
public abstract class SaveModeSwitchMap {
    public static final int[] $SwitchMap$conflict$ConflictAction;

    static {
        int[] iArr = new int[ConflictAction.values().length];
        // If a constant is missing, the NoSuchFieldError is swallowed and its slot stays 0.
        try {
            iArr[ConflictAction.SaveBoth.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConflictAction.Overwrite.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConflictAction.Skip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$conflict$ConflictAction = iArr;
    }
}
