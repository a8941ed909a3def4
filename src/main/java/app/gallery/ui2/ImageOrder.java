/*
 * Two orderings, FirstLarge and FirstSmall, with their Kotlin EnumEntries built from values().
 */
package app.gallery.ui2;

public enum ImageOrder {
    FirstLarge,FirstSmall;

    private  static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
