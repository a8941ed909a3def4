/*
 * Implements one Function2 whose behavior is fixed by the constructor opcode and dispatched in
 * invoke. Opcodes 0 to 9 take an accumulator in p1 and a ContextElement in p2. Opcodes 10 to 21
 * compare two Media, Folder or Cluster items by normalized, lowercased name or path. Opcode 22 and
 * all other values look up a serializer for a ClassType. Arguments must match each opcode's casts,
 * or a ClassCastException is thrown.
 */
package app.coroutine

import analytics.CursorUtil
import app.context.BundleUtils
import app.context.CombinedContext
import app.context.ContextChain
import app.context.ContextElement
import app.context.ContextKey
import app.context.ContextKeyElement
import app.context.EmptyContext
import app.fileops.PathUtils
import app.reflect.ClassType
import app.serialization2.TypeFilter
import app.serialization2.TypeResolver
import app.sorting.SortUtils
import app.threadlocal.ThreadLocalElement
import app.threadlocal.ThreadState
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media
import java.util.Locale

class ContextOperation(val opcode: Int) : Function2<Any?, Any?, Any?> {
    /*
    * Two-argument operations selected by opcode: context folds,
    * name and path comparisons and serializer lookups
    * */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.opcode) {
            // Returns the accumulator unchanged; the casts only enforce the argument types.
            0 -> {
                val acc = p1 as Boolean
                val element = p2 as ContextElement
                return acc
            }
            // Adds the element to the accumulated chain through ContextChain.plus.
            1 -> {
                val acc = p1 as ContextChain
                val element = p2 as ContextElement
                return acc.plus(element)
            }
            // Same steps as opcode 1.
            2 -> {
                val acc = p1 as ContextChain
                val element = p2 as ContextElement
                return acc.plus(element)
            }
            3 -> {
                val acc = p1 as String
                val element = p2 as ContextElement
                // Joins elements with commas and skips the separator on an empty accumulator:
                // folding e1 then e2 from an empty string gives e1 and then e1, e2.
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            4 -> {
                val acc = p1 as ContextChain
                val element = p2 as ContextElement
                // Removes any existing entry under the element's key before the element is added
                // back below.
                val rest = acc.minusKey(element.key)
                if (rest === EmptyContext) {
                    return element
                } else {
                    // The ContextKey element is kept at the outer end of the chain
                    val keyElement = rest[ContextKey] as ContextKeyElement?

                    if (keyElement == null) {
                        // With no ContextKey element present, the new element is paired directly
                        // with the remainder.
                        return CombinedContext(element, rest)
                    } else {
                        // Example: for rest holding K (the ContextKey element) and A, remaining
                        // holds only A, and the result nests K around the pair of element and A.
                        val remaining = rest.minusKey(ContextKey)
                        if (remaining === EmptyContext) {
                            return CombinedContext(keyElement, element)
                        } else {
                            return CombinedContext(keyElement, CombinedContext(element, remaining))
                        }
                    }
                }
            }
            5 -> {
                return p1 == p2
            }
            // Ignores the element's value and adds one, so folding from 0 counts the elements.
            6 -> {
                val count = p1 as Int
                val element = p2 as ContextElement
                return count + 1
            }
            7 -> {
                val element = p2 as ContextElement
                return if (element is ThreadLocalElement<*>) {
                    // Starting from 0, the first ThreadLocalElement replaces the count with
                    // itself. A second one finds no Int, treats it as 1 and returns 2, and a third
                    // returns 3. Other elements leave p1 as it is.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else p1
            }
            8 -> {
                val found = p1 as ThreadLocalElement<*>?
                val element = p2 as ContextElement
                // Keeps the first ThreadLocalElement it meets; later ones are ignored once found
                // is non-null.
                return found ?: element as? ThreadLocalElement<*>
            }
            9 -> {
                val state = p1 as ThreadState
                val element = p2 as ContextElement
                if (element is ThreadLocalElement<*>) {
                    // Install the element's value and remember the previous one
                    val oldValue = element.updateContext(state.context)
                    // values and elements are parallel arrays written at the same index, so both
                    // need room for every ThreadLocalElement in the context; index ends as the
                    // number installed.
                    val index = state.index
                    state.values[index] = oldValue
                    state.index = index + 1
                    state.elements[index] = element
                }
                return state
            }
            10 -> {
                val first = p1 as Media
                val second = p2 as Media
                // Compares names with the arguments swapped (second before first), unlike opcode
                // 16, which keeps first before second.
                return compareLowercase(PathUtils.normalize(second.name), PathUtils.normalize(first.name))
            }
            11 -> {
                val first = p1 as Folder
                val second = p2 as Folder
                // Compares Folder names with first before second; opcode 21 uses the swapped
                // order.
                return compareLowercase(PathUtils.normalize(first.name), PathUtils.normalize(second.name))
            }
            12 -> {
                val first = p1 as Cluster
                val second = p2 as Cluster
                // Compares Cluster names in swapped order; opcode 13 is the unswapped form.
                return compareLowercase(PathUtils.normalize(second.name), PathUtils.normalize(first.name))
            }
            13 -> {
                val first = p1 as Cluster
                val second = p2 as Cluster
                return compareLowercase(PathUtils.normalize(first.name), PathUtils.normalize(second.name))
            }
            14 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(second.name), PathUtils.normalize(first.name))
            }
            15 -> {
                val first = p1 as Media
                val second = p2 as Media
                // Compares paths instead of names, with the arguments swapped. Opcodes 17 and 20
                // keep first before second, and 18 repeats this one.
                return compareLowercase(PathUtils.normalize(second.path), PathUtils.normalize(first.path))
            }
            16 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(first.name), PathUtils.normalize(second.name))
            }
            17 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(first.path), PathUtils.normalize(second.path))
            }
            18 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(second.path), PathUtils.normalize(first.path))
            }
            19 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(first.name), PathUtils.normalize(second.name))
            }
            20 -> {
                val first = p1 as Media
                val second = p2 as Media
                return compareLowercase(PathUtils.normalize(first.path), PathUtils.normalize(second.path))
            }
            21 -> {
                val first = p1 as Folder
                val second = p2 as Folder
                return compareLowercase(PathUtils.normalize(second.name), PathUtils.normalize(first.name))
            }
            // Collects serializers for the types with the default resolver. The !! throws a
            // NullPointerException if collect returns null. TypeFilter is built with 0 here and
            // with 1 in the branch below.
            22 -> {
                val clazz = p1 as ClassType<*>
                val types = p2 as List<ClassType<*>>
                val collected = CursorUtil.collect(TypeResolver.default, types, true)!!
                return CursorUtil.findSerializer(clazz, collected, TypeFilter(types, 0))
            }
            else -> {
                // Reached by any opcode outside 0 to 22. A serializer that is found is wrapped by
                // BundleUtils.wrap, and a null result stays null.
                val clazz = p1 as ClassType<*>
                val types = p2 as List<ClassType<*>>
                val collected = CursorUtil.collect(TypeResolver.default, types, true)!!
                val serializer = CursorUtil.findSerializer(clazz, collected, TypeFilter(types, 1))
                serializer?.let { return BundleUtils.wrap(it) } ?: return null
            }
        }
    }

    /**
     * Lowercases with the default locale before SortUtils.compareKeys, so case is ignored, but
     * results can differ by device locale, for example with the Turkish dotted and dotless i.
     */
    private fun compareLowercase(first: String, second: String): Int =
        SortUtils.compareKeys(first.lowercase(Locale.getDefault()), second.lowercase(Locale.getDefault()))
}
