package app.folders

import renmero.items.Cluster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClustersLoader(
    private val model: ClustersModel,
    private val types: HashSet<Any>,
) {
    suspend fun CoroutineScope.run() {
        model.clustersMediaSource.reload()
        val countPairs = withContext(Dispatchers.IO) {
            model.clustersMediaSource.loadClusterCounts()
        }
        val covers = model.groupCoverCache.getCoverMap()

        // Clusters with no cover entry for their node get a null cover path.
        countPairs.keys.forEach { path ->
            path.setCoverPath(covers[path.node()])
        }

        model.folders = countPairs.entries
            .map { (cluster, _) -> cluster }
            .sortedBy { it.hashCode() }

        // This filter also drops any folder that is not a Cluster.
        if (!model.prefApp.isVisibleHidedCollections) {
            model.folders = model.folders.filter { it is Cluster && !it.isHidden }
        }
        model.restartLoadJob()
        // Children of the caller's scope, so cancelling the job started in filterByTypes cancels
        // these count loads too.
        for (dir in countPairs.values) {
            launch(Dispatchers.IO) {
                ClusterCountLoader(model, dir).run()
            }
        }


        // Hidden medias are fully loaded before HiddenClustersLoader starts.
        if(model.hiddenMediaSource.isActive()) {
            model.hiddenMediaSource.loadMedias()
            launch {
                HiddenClustersLoader(model, types).run()
            }
        }
    }

}
