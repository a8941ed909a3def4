package app.clusters

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ClusterManager.JobAwaiter() {
    val collectJob = collectJob
    val clusterMap = this.clusterMap
    // Reloads only when nothing is collecting and no clusters are loaded.
    if ((collectJob == null || !collectJob.isActive) && clusterMap.isEmpty()) {
        reload()
    }
    // Resumes only once the collect job finishes; without a job it stays suspended.
    suspendCancellableCoroutine<Unit> { cont ->
        this.collectJob?.invokeOnCompletion { cont.resume(Unit) }
    }
}
