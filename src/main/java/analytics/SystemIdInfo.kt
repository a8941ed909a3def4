/*
 * Records the system id given to one generation of a work spec, with equality and hashing over all
 * three fields.
 */
package analytics

public class SystemIdInfo(@JvmField public val workSpecId: String,
        @JvmField public val generation: Int,
        @JvmField public val systemId: Int) {
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SystemIdInfo) return false
        other as SystemIdInfo
        if(workSpecId != other.workSpecId) return false
        if(generation != other.generation) return false
        if(systemId != other.systemId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Fields fold in order with multiplier 31: an id hash h, generation 1 and systemId 2 give
        // (h*31+1)*31+2.
        result = result * 31 + Integer.hashCode(generation)
        result = result * 31 + Integer.hashCode(systemId)
        return result
    }

    public override fun toString(): String {
        return "SystemIdInfo(workSpecId=${workSpecId}, generation=${generation}, systemId=${systemId})"
    }
}
