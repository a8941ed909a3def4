package app.folders

import androidx.lifecycle.viewModelScope
import app.clusters.LocalMediaSource
import app.clusters.MediaCache
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import kotlinx.coroutines.launch

class TrashMediaViewModel(storeMediaSource: MediaCacheManager, sortingHelper: MediaSorter, private val trashMediaSource: LocalMediaSource) :
    MediaGrouper(storeMediaSource, sortingHelper) {

    var folder: MediaCache? = null

    init {
        viewModelScope.launch(aq.o0_2.a, block = ReloadCoroutine(this))
    }

    override fun filterByTypes(types: HashSet<MediaFilter>) {
        val f = folder ?: return
        // A newer request cancels the running one, so only the latest publishes.
        job?.cancel(null)
        job = viewModelScope.launch(aq.o0_2.a) {
            // Sorts media before building folders, and publishes only after both.
            mediaList = f.allMedia
            sortMediaList()
            sortFolders()
            publishMedia()
        }
    }

}
