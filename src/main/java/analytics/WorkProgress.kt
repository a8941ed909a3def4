/*
 * Pairs a work spec id with its progress Data; instances compare by identity.
 */
package analytics

import androidx.work.Data

public class WorkProgress(@JvmField public val workSpecId: String,
        @JvmField public val progress: Data) {
}
