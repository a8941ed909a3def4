/*
 * Maps each TransactionCommand ordinal to a case number from 1 to 5, in declaration order, for use
 * in switch statements. The table is built once at class load.
 */
package app.db;

public abstract class TransactionCommandSwitchMap {
    public static final int[] $SwitchMap$app$db$TransactionCommand;

    static {
        // The array is sized by values(), so every ordinal is in range. Each try lets a constant
        // that is missing at run time raise NoSuchFieldError and be skipped, which leaves its slot
        // at 0.
        int[] iArr = new int[TransactionCommand.values().length];
        try {
            iArr[TransactionCommand.END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TransactionCommand.ROLLBACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TransactionCommand.BEGIN_EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TransactionCommand.BEGIN_IMMEDIATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TransactionCommand.BEGIN_DEFERRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$db$TransactionCommand = iArr;
    }
}
