/*
 * Lists three content sources, Media, Folders and Collection, with ordinals 0, 1 and 2, and keeps
 * them as EnumEntries in that order.
 */
package app.gallery2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SourceType {

    Media,
    Folders,
    Collection;

    private static final EnumEntries<SourceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    SourceType() {}
}
