/*
 * Unless the scope was cancelled, re-sorts mediaList for the current folder path and rebuilds the
 * grouped list.
 */
package app.folders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun FolderMediaViewModel.clusterUpdateCoroutine(scope: CoroutineScope) {
    if (scope.isActive) {
        mediaList = sortingHelper.sortMedia(folderPath, mediaList)
        buildGroupedList()
    }
}
