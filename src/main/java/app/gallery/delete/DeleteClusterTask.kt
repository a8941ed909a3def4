/*
 * Deletes the dialog's cluster: it removes the cluster from prefCluster, broadcasts
 * "cluster_deleted" with the cluster's toString() under "cluster", then dismisses. Both casts
 * throw if cluster is not a Cluster.
 */
package app.gallery.delete

import androidx.core.os.bundleOf
import app.gallery.sendBroadcastWithExtras
import renmero.items.Cluster
import kotlinx.coroutines.CoroutineScope

class DeleteClusterTask(private val owner: DeleteClusterDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner

        owner.prefCluster.remove(owner.cluster as Cluster)
        sendBroadcastWithExtras(bundleOf("cluster" to (owner.cluster as Cluster).toString()), "cluster_deleted")

        owner.dismiss()
    }
}
