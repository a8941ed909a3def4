/*
 * Replaces the loading task for one cluster in the manager's map, then waits on the manager's
 * collect job. When no collect job is active and the map is empty, it reloads the manager first.
 * Under the mutex it cancels any earlier task for the cluster and starts a new ClusterLoader on
 * IO.
 */
package app.clusters

import renmero.items.Cluster
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun CoroutineScope.ClusterRefreshAction(manager: ClusterManager, cluster: Cluster) {
    var clusterMap = manager.clusterMap.toMutableMap()
    val job = manager.collectJob
    if ((job == null || !job.isActive) && clusterMap.isEmpty()) {
        manager.reload()
    }
    val refreshSignal = manager.mutex
    refreshSignal.lock()
    try {
        // Re-read under the lock, because the copy taken before reload or before waiting may
        // already be stale.
        clusterMap = manager.clusterMap.toMutableMap()
        clusterMap[cluster]?.cancel()
        clusterMap[cluster] = manager.scope.async(Dispatchers.IO) {
            ClusterLoader(cluster, manager).load()
        }
        // A new map is published instead of editing the shared one, so readers holding the old map
        // never see it change.
        manager.clusterMap = ConcurrentHashMap(clusterMap)
    } finally {
        refreshSignal.unlock()
    }
    // Resumes only once the collect job finishes; without a job it stays suspended.
    suspendCancellableCoroutine<Unit> { cont ->
        manager.collectJob?.invokeOnCompletion { cont.resume(Unit) }
    }
}
