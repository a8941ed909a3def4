package app.folders

import app.clusters.FolderStore
import app.clusters.MediaCacheManager
import renmero.items.Folder
import renmero.items.Media

suspend fun FolderMediaViewModel.folderLoadCoroutine() {
    // Throws NullPointerException if folderPath is null.
    val mType = Folder(folderPath!!)
    val mediaCache: FolderStore = if (mType.isHidden) {
        hiddenMediaSource
    } else {
        storeMediaSource
    }
    if (mediaCache is MediaCacheManager) {
        // Only a MediaCacheManager with visible folders gets an immediate load, before updates
        // arrive.
        if (mediaCache.isFoldersVisible()) {
            mediaList =
                prefAllMediaCache.folderMedias(folderPath!!, HashSet<Media.Type?>(prefTypes.types())).filterNotNull()
            sortMediaList()
            sortFolders()
            loadFoldersOnIo()
        }
    }
    // Suspends until the flow completes or the coroutine is cancelled.
    mediaCache.dataFlow.collect { cache ->
        // Each new state of the folder's store is kept and filtered by the chosen types.
        folder = cache
        filterByTypes(prefTypes.types())
    }
}
