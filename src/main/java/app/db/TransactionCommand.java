/*
 * Transaction commands, in ordinal order: end, roll back, and begin an exclusive, immediate or
 * deferred transaction.
 */
package app.db;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionCommand {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
