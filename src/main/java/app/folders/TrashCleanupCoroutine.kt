/*
 * After 150 ms, sorts the clusters, then the folders, then loads the folders, skipping each
 * remaining step once the scope is cancelled.
 */
package app.folders

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TrashCleanupCoroutine(private val folders: ClustersModel) {
    suspend fun run() = coroutineScope {
        delay(150)
        if (isActive) {
            folders.sortClusters()
        }
        if (isActive) {
            folders.sortFolders()
        }
        if (isActive) {
            folders.loadFoldersOnIo()
        }
    }
}
