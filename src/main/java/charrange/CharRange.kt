package charrange

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    companion object {
        init {
            // An empty range of values of type Char; the instance is not kept.
            CharRange('\u0001', '\u0000')
        }
    }

    /**
     * All empty ranges are equal whatever their bounds, so hashCode gives every empty range -1.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.code + last.code

    override fun toString(): String = "$first..$last"
}
