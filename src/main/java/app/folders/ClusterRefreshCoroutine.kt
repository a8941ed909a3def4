/*
 * Refreshes a cluster after a 150 ms delay: it regroups items by MD5, orders them by cluster kind,
 * then publishes the folders. Each stage first checks that the scope is still active, so a
 * cancelled refresh stops early.
 */
package app.folders

import app.gallery.ui2.ImageOrder
import renmero.items.Cluster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun DuplicateClusterViewModel.clusterRefreshCoroutine(scope: CoroutineScope) {

    delay(150)

    if (scope.isActive) {
        groupItemsByMd5()
    }

    if (scope.isActive) when (cluster) {
        is Cluster.Fav, is Cluster.Safe, is Cluster.Trash, is Cluster.Pdf, is Cluster.CustomCluster -> sortFolders()
        is Cluster.History -> {
            folders = mediaList
        }

        is Cluster.Duplicate -> {
            mediaList = if (sortType == ImageOrder.FirstLarge) {
                // The comparator gets 1 when the order is FirstLarge and 0 for any other order.
                mediaList.sortedWith(SortComparator(1))
            } else {
                mediaList.sortedWith(SortComparator(0))
            }
            finalizeDuplicatesList()
        }

        // With no cluster set, ordering is skipped but the folders are still published.
        null -> {}
    }

    if (scope.isActive) {
        loadFoldersOnIo()
    }
}
