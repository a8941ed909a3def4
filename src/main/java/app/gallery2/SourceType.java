package app.gallery2;

import app.collections.EnumEntriesUtils;

import kotlin.enums.EnumEntries;

public enum SourceType {

    Media,
    Folders,
    Collection;

    /**
     * Declaration order sets the ordinals: Media is 0, Folders 1, Collection 2.
     */
    private static final EnumEntries<SourceType> $ENTRIES = EnumEntriesUtils.enumEntries(values());

    SourceType() {}
}
