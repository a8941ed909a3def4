package analytics

import workdata.WorkData

/**
 * Pairs a work spec id with progress data; compares by identity.
 */
public class WorkProgress(@JvmField public val workSpecId: String,
        @JvmField public val progress: WorkData) {
}
