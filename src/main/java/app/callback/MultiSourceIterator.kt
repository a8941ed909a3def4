/*
 * Walks one source chosen at construction, keeping a single shared index cursor that hasNext reads
 * and next advances. The secondary constructors fix the kind for object arrays and descriptors,
 * while the primary one lets any kind be paired with a source of its type. Only view group
 * iteration supports remove, which must follow a call to next.
 */
package app.callback

import android.view.ViewGroup
import app.serial2.DescriptorSpec
import app.serial2.PluginGeneratedSerialDescriptor

/**
 * Iterator whose [kind] selects the source: a list, the children of a view group, an object
 * array, the element names of a descriptor (walked by a countdown), or a byte, int, long or
 * short array whose elements are returned as unsigned values.
 */
open class MultiSourceIterator : MutableIterator<Any?> {
    val kind: Int
    val source: Any?
    var index: Int = 0

    /**
     * The source must have the type that this kind casts to; any kind above 6 is read as a short
     * array.
     */
    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(array: Array<out Any?>) {
        kind = 2
        source = array
    }

    constructor(descriptor: DescriptorSpec) {
        kind = 3
        source = descriptor
        // Descriptors start the cursor at the element count and count it down to zero.
        index = descriptor.elementsCount
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as IndexedList<*>).size
            1 -> index < (source as ViewGroup).childCount
            2 -> index < (source as Array<*>).size
            3 -> index > 0
            4 -> index < (source as ByteArray).size
            5 -> index < (source as IntArray).size
            6 -> index < (source as LongArray).size
            else -> index < (source as ShortArray).size
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val position = index++
                (source as IndexedList<*>).get(position)
            }
            1 -> {
                // The index advances even when no child exists there, in which case getChildAt
                // yields null and this throws.
                val position = index++
                (source as ViewGroup).getChildAt(position) ?: throw IndexOutOfBoundsException()
            }
            2 -> try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Restores the cursor so a failed call leaves it at the array size.
                index--
                throw NoSuchElementException(e.message)
            }
            3 -> {
                val descriptor: PluginGeneratedSerialDescriptor = source as DescriptorSpec
                // With three elements, left goes 3, 2, 1, giving positions 0, 1, 2 in order.
                val left = index--
                val position = descriptor.elementsCount - left
                descriptor.names[position]
            }
            4 -> {
                val current = index
                val array = source as ByteArray
                // Bounds are checked before advancing, so the cursor never passes the end; a byte
                // of -1 comes back as 255.
                if (current >= array.size) throw NoSuchElementException(index.toString())
                index = current + 1
                array[current].toUByte()
            }
            5 -> {
                val current = index
                val array = source as IntArray
                if (current >= array.size) throw NoSuchElementException(index.toString())
                index = current + 1
                array[current].toUInt()
            }
            6 -> {
                val current = index
                val array = source as LongArray
                if (current >= array.size) throw NoSuchElementException(index.toString())
                index = current + 1
                array[current].toULong()
            }
            else -> {
                val current = index
                val array = source as ShortArray
                if (current >= array.size) throw NoSuchElementException(index.toString())
                index = current + 1
                array[current].toUShort()
            }
        }
    }

    override fun remove() {
        when (kind) {
            1 -> {
                // Removes the child last returned by next and steps back, so the following child,
                // which shifts into that slot, is returned next.
                val position = --index
                (source as ViewGroup).removeViewAt(position)
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
