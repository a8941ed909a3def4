package app.state3;

import util.EnumEntriesUtils;

import enums.EnumEntries;

public enum LoadState {
    IDLE,
    START,
    PROGRESS,
    DONE;
    /**
     * Built from values(), so entry order follows declaration order. Reordering the constants
     * changes it.
     */
    private static final EnumEntries<LoadState> $ENTRIES =
            EnumEntriesUtils.entriesOf(LoadState.values());

}
