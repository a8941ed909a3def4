/*
 * Holds a string key with an optional Long value, and compares and hashes instances by both
 * fields.
 */
package analytics

public class Preference2(@JvmField public val key: String, @JvmField public val `value`: Long?) {
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Preference2) return false
        other as Preference2
        if(key != other.key) return false
        if(value != other.value) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value adds 0, so key "a" with a null value hashes to "a".hashCode() * 31.
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "Preference(key=${key}, value=${value})"
    }
}
