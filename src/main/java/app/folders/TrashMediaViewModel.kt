/*
 * Construction starts reloadCoroutine on the Default dispatcher. filterByTypes does nothing while
 * folder is null. Otherwise it cancels any running job and, on the Default dispatcher, takes all
 * of the folder's media, sorts it, sorts folders and loads them.
 */
package app.folders

import androidx.lifecycle.viewModelScope
import app.clusters.LocalMediaSource
import app.clusters.MediaCache
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import renmero.items.Media

class TrashMediaViewModel(storeMediaSource: MediaCacheManager, sortingHelper: MediaSorter, val trashMediaSource: LocalMediaSource) :
    MediaGrouper(storeMediaSource, sortingHelper) {

    var folder: MediaCache? = null

    init {
        viewModelScope.launch(Dispatchers.Default) { reloadCoroutine() }
    }

    override fun filterByTypes(types: HashSet<Media.Type>) {
        val f = folder ?: return
        job?.cancel(null)
        job = viewModelScope.launch(Dispatchers.Default) {
            mediaList = f.allMedia
            sortMediaList()
            sortFolders()
            loadFoldersOnIo()
        }
    }

}
