/*
 * Rebuilds the cluster list of a ClustersModel. It reloads the cluster source, waits for it and
 * snapshots its map of clusters to pending loads. It then attaches cached covers and publishes the
 * clusters sorted. Next it restarts the model's load job and reloads folders once per finished
 * cluster load. If the hidden-folder source was still loading, it reloads once more after that
 * source is ready.
 */
package app.folders

import app.clusters.JobAwaiter
import renmero.items.Cluster
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClustersLoader(
    private val model: ClustersModel,
    private val types: HashSet<Media.Type>,
) {
    suspend fun CoroutineScope.run() {
        model.clustersMediaSource.reload()
        // Waits for the reload to publish one deferred load per cluster.
        val countPairs = withContext(Dispatchers.IO) {
            model.clustersMediaSource.JobAwaiter()
            // toMap copies the entries, so later changes to the source map don't alter the
            // clusters iterated below.
            model.clustersMediaSource.clusterMap.toMap()
        }
        val covers = model.groupCoverCache.getCoverMap()

        countPairs.keys.forEach { path ->
            path.coverPath = covers[path.node()]
        }

        model.folders = countPairs.entries
            .map { (cluster, _) -> cluster }
            .sortedBy { it.hashCode() }

        if (!model.prefApp.isVisibleHidedCollections) {
            // This drops hidden clusters and also any item that isn't a Cluster.
            model.folders = model.folders.filter { it is Cluster && !it.isHidden }
        }
        model.restartLoadJob()
        for (dir in countPairs.values) {
            launch(Dispatchers.IO) {
                // The cluster's count is set by its load; the list is shown again once it is in.
                dir.await()
                model.loadFoldersOnIo()
            }
        }


        if (model.hiddenMediaSource.loadJob.isActive) {
            model.hiddenMediaSource.awaitReady()
            launch {
                model.loadFoldersOnIo()
            }
        }
    }

}
