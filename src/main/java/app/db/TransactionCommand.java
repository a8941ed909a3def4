package app.db;

import enums.EnumEntries;
import enumsupport.EnumEntriesUtils;

/**
 * Switch maps look constants up by ordinal(), so each table follows this declaration order.
 */
public enum TransactionCommand {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED;

    private static final EnumEntries $ENTRIES = EnumEntriesUtils.enumEntries(values());
}
