/*
 * Sorts the model's folders with its sorting helper. Unless the scope was cancelled meanwhile, it
 * stores the sorted clusters in the start-cluster cache.
 */
package app.folders

import renmero.items.Cluster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class StartClustersSaver(private val model: ClustersModel) {
    suspend fun CoroutineScope.run(){
        model.folders = model.sortingHelper.sortItems(model.folders)
        if (isActive) {
            model.prefStartClustersCache.setClusters(model.folders.filterIsInstance<Cluster>())
        }
    }
}
