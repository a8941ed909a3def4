/*
 * Exposes a linked hash map through the read-only Map interface, forwarding every query to it, so
 * iteration follows the backing map's order and later changes to it show through.
 */
package app.callback

class ReadOnlyMap<K, V>(
    val backingMap: LinkedHashMap<K, V>,
    val defaultValue: (K) -> V
) : Map<K, V> {

    override val size: Int
        get() = backingMap.size

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun containsKey(key: K): Boolean = backingMap.containsKey(key)

    override fun containsValue(value: V): Boolean = backingMap.containsValue(value)

    override fun get(key: K): V? = backingMap[key]

    override val keys: Set<K>
        get() = backingMap.keys

    override val values: Collection<V>
        get() = backingMap.values

    override val entries: Set<Map.Entry<K, V>>
        get() = backingMap.entries

    /**
     * Equality delegates to the backing map, so any map with the same entries compares equal.
     */
    override fun equals(other: Any?): Boolean = backingMap == other

    override fun hashCode(): Int = backingMap.hashCode()

    override fun toString(): String = backingMap.toString()
}
