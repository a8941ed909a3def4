/*
 * Names a work spec at one generation; ids are equal only when both spec id and generation match,
 * so generations stay distinct.
 */
package analytics

public class WorkGenerationalId(@JvmField public val workSpecId: String,
        @JvmField public val generation: Int) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is WorkGenerationalId) return false
        other as WorkGenerationalId
        if(workSpecId != other.workSpecId) return false
        if(generation != other.generation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Integer.hashCode returns the int itself, so the result is workSpecId hash times 31 plus
        // generation.
        result = result * 31 + Integer.hashCode(generation)
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=${workSpecId}, generation=${generation})"
    }
}
