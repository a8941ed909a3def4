/*
 * Builds the media list for one cluster by its kind: favorites, trash and custom clusters are
 * sorted by the cluster's node, duplicates come from the scan store, history is used as returned,
 * and PDF and safe clusters stay empty. Afterwards it stores the list on the cluster, clears the
 * loading flag and adds the cluster to prefCluster.
 */
package app.clusters

import renmero.items.Cluster
import renmero.items.GroupItem
import renmero.items.Media
import renmero.items.filterPredicate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ClusterLoader(
    private val cluster: Cluster,
    private val manager: ClusterManager,
) {

    suspend fun load(): List<Media> {
        val sorter = manager.sortingHelper
        val list: List<Media> = when (cluster) {
            is Cluster.Fav -> {
                sorter.sortMedia(
                    cluster.node(),
                    manager.favoriteMediaCache.getMedias(),
                )
            }

            is Cluster.Duplicate -> {
                val duplicateStore = manager.duplicateStore
                // A scan is started only when the store has no items and has never loaded;
                // otherwise the running or finished scan job is reused.
                if (duplicateStore.items.isEmpty() && !duplicateStore.isLoaded()) {
                    duplicateStore.load()
                }
                // Waits until the running scan has finished before reading its items
                val items = suspendCancellableCoroutine<List<Media>> { continuation ->
                    duplicateStore.scanJob.invokeOnCompletion {
                        continuation.resume(duplicateStore.items)
                    }
                }
                items.sortedWith(MediaComparator(0))
            }

            is Cluster.Pdf -> {
                emptyList()
            }

            is Cluster.Trash -> {
                val trashSource = manager.trashMediaSource
                // Waits for the trash source's current load job so that dataFlow holds its loaded
                // media, not the initial cache.
                trashSource.awaitReady()
                sorter.sortMedia(
                    cluster.node(),
                    manager.trashMediaSource.dataFlow.value.allMedia,
                )
            }

            is Cluster.Safe -> {
                emptyList()
            }

            is Cluster.History -> manager.historyMediaCache.getMedias()

            is Cluster.CustomCluster -> {
                val mediaSource = manager.mediaSource
                mediaSource.awaitReady()
                val images = manager.mediaSource.dataFlow.value.allMedia
                // Keeps only the media the cluster's own predicate accepts, before sorting.
                val sorted = images.filter { media ->
                    cluster.filterPredicate(media)
                }
                sorter.sortMedia(
                    cluster.node(),
                    sorted,
                )
            }
        }
        cluster.groupData = GroupItem.GroupData(list)
        cluster.isLoading = false
        // Runs after groupData and isLoading are set, so the cluster is registered in its loaded
        // state.
        manager.prefCluster.add(cluster)
        return list
    }
}
