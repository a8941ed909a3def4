package app.folders

import app.clusters.MediaCacheManager
import app.dispatch.StateCollector
import renmero.items.Folder

suspend fun FolderMediaViewModel.folderLoadCoroutine() {
    // Throws NullPointerException if folderPath is null.
    val mType = Folder(folderPath!!)
    val mediaCache = if (mType.isHidden()) {
        hiddenMediaSource
    } else {
        storeMediaSource
    }
    if (mediaCache is MediaCacheManager) {
        // Only a MediaCacheManager with visible folders gets an immediate load, before updates
        // arrive.
        if (mediaCache.isFoldersVisible) {
            updateMediaList(
                prefAllMediaCache.folderMedias(folderPath!!, prefTypes.types())
            )
            sortMediaList()
            sortFolders()
            loadFoldersOnIo()
        }
    }
    // Suspends until the flow completes or the coroutine is cancelled.
    mediaCache.dataFlow.collect(StateCollector(13, this))
}
