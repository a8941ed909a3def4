/*
 * Routes a cluster load: folder-duplicate clusters gather MD5s for their folder filter, and every
 * other cluster loads its items.
 */
package app.folders

import renmero.items.Cluster
import renmero.items.isFolderDuplicate

suspend fun DuplicateClusterViewModel.clusterDispatchCoroutine(cluster: Cluster) {
    if (cluster.isFolderDuplicate) {
        val targetFolder = (cluster as Cluster.Duplicate).folderFilter
        collectFolderMd5s(targetFolder)
    } else {
        loadItemsForCluster(cluster)
    }
}
