/*
 * Collects the fragment's duplicate-store scanning flow with a DuplicateCollector, suspending
 * until that flow completes.
 */
package app.pages

class DuplicateStoreLambda(private val fragment: ClusterPageFragment) {
    suspend operator fun invoke() {
        val f = fragment
        f.duplicateStore.isScanningFlow.collect(DuplicateCollector(f))
    }
}
