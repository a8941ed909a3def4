/*
 * Loads one folder's media from the hidden or regular store, chosen by the folder's hidden flag.
 * If the store already has visible folders, its cached media is shown at once. The store's data
 * flow is then collected.
 */
package app.folders

import app.clusters.FolderStore
import app.clusters.MediaCacheManager
import app.dispatch.StateCollector
import renmero.items.Folder
import renmero.items.Media

suspend fun FolderMediaViewModel.folderLoadCoroutine() {
    // folderPath must be non-null here, or this throws.
    val mType = Folder(folderPath!!)
    val mediaCache: FolderStore = if (mType.isHidden) {
        hiddenMediaSource
    } else {
        storeMediaSource
    }
    if (mediaCache is MediaCacheManager) {
        if (mediaCache.isFoldersVisible()) {
            mediaList =
                prefAllMediaCache.folderMedias(folderPath!!, HashSet<Media.Type?>(prefTypes.types())).filterNotNull()
            sortMediaList()
            sortFolders()
            loadFoldersOnIo()
        }
    }
    mediaCache.dataFlow.collect(StateCollector(13, this))
}
