/*
 * Submits the cached cluster list to the adapter on the main thread when folders are visible; in
 * both cases it ends by resetting the view model's folders.
 */
package app.pages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadClustersLambda(private val fragment: ClusterPageFragment) {
    suspend operator fun invoke() {
        val f = fragment
        // When folders are hidden, only the reset runs and nothing is submitted.
        if (!f.storeMediaSource.isFoldersVisible()) {
            f.getViewModel().resetFolders()
            return
        }

        // Cluster list from the start cache
        val list: List<Any?> = f.prefStartClustersCache.clusterList()

        withContext(Dispatchers.Main) {
            SubmitMediaListLambda(f, list).invoke()
        }

        f.getViewModel().resetFolders()
    }
}
