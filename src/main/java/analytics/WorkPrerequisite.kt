/*
 * Pairs a work spec id with a prerequisite id; instances compare by identity.
 */
package analytics

public class WorkPrerequisite(@JvmField public val workSpecId: String,
        @JvmField public val prerequisiteId: String) {
}
