/*
 * Shows the media of one folder. setFolderPath stores the path and restarts a background
 * collection that runs folderLoadCoroutine. Once both folder and path are set, filterByTypes
 * replaces any running job with folderSelectCoroutine for the chosen types. Each restart cancels
 * the job it replaces.
 */
package app.folders

import androidx.lifecycle.viewModelScope
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.start_cache.PrefAllMediaCache
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCache
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import renmero.items.Media
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FolderMediaViewModel(storeMediaSource: MediaCacheManager, sortingHelper: MediaSorter, val prefTypes: PrefTypes, val hiddenMediaSource: HiddenFolderRepo, val prefAllMediaCache: PrefAllMediaCache) : MediaGrouper(storeMediaSource, sortingHelper) {
    var folderPath: String? = null
        private set
    var folder: MediaCache? = null
    /**
     * Starts as an empty launched job, so setFolderPath can cancel it without a null check.
     */
    private var collectJob: Job = viewModelScope.launch { }

    override fun filterByTypes(types: HashSet<Media.Type>) {
        val f = folder ?: return
        val p = folderPath ?: throw IllegalArgumentException("need to set folder")
        job?.cancel(null)
        job = viewModelScope.launch(Dispatchers.Default) { folderSelectCoroutine(f, types, p) }
    }

    override suspend fun sortFolders() {
        // coroutineScope suspends until clusterUpdateCoroutine and any children it launches have
        // finished.
        coroutineScope { clusterUpdateCoroutine(this) }
    }

    /**
     * Set the folder to display for the view model.
     */
    fun setFolderPath(folderPath: String) {
        this.folderPath = folderPath
        collectJob.cancel(null)
        collectJob = viewModelScope.launch(Dispatchers.Default) { folderLoadCoroutine() }
    }

}
