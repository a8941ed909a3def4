/*
 * Replaces the set of per-cluster load jobs. It cancels the previous deferreds, starts one async
 * load for each cluster that is not hidden, or for every cluster when hidden collections are
 * shown, and then publishes the new map under the manager's mutex.
 */
package app.clusters

import renmero.items.Cluster
import renmero.items.Media
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal class ClustersLoader(
    private val jobs: MutableMap<Cluster, Deferred<List<Media>>>,
    private val manager: ClusterManager,
) {

    suspend fun run(scope: CoroutineScope) {
        jobs.values.toList().forEach { it.cancel() }
        jobs.clear()
        // A run that was cancelled while clearing stops here before starting any jobs.
        if (!scope.isActive) return

        try {
            for (cluster in manager.prefCluster.getClusters()) {
                // Example: with three clusters, one of them hidden, and the preference off, two
                // jobs are started and the hidden cluster is left out of the map.
                if (!cluster.isHidden || manager.prefApp.isVisibleHidedCollections) {
                    cluster.isLoading = true
                    val loader = ClusterLoader(cluster, manager)
                    // Jobs run in manager.scope, not the given scope; a run cancelled before
                    // publishing cancels the jobs it started.
                    val job = manager.scope.async(Dispatchers.IO) { loader.load() }
                    jobs[cluster] = job
                }
            }
            manager.mutex.withLock {
                // Readers see either the old map or the complete new one, never a half-filled map.
                manager.clusterMap = ConcurrentHashMap(jobs)
            }
        } catch (e: CancellationException) {
            jobs.values.toList().forEach { it.cancel() }
            throw e
        }
    }
}
