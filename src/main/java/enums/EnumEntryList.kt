/*
 * Presents an array of enum constants as a read-only, serializable list whose lookups run in
 * constant time.
 */
package enums

import java.io.Serializable

internal class EnumEntryList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(),
    EnumEntries<Enum<*>>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: Enum<*>): Boolean {
        // The element's ordinal is used as its index and the match is confirmed by identity, so a
        // constant from another enum, or one whose ordinal is past the end, gives false instead of
        // an exception.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: Enum<*>): Int {
        // indexOf can only return the ordinal or -1, so no later match exists to find.
        return indexOf(element)
    }
}
