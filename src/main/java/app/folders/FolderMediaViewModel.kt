package app.folders

import androidx.lifecycle.viewModelScope
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.start_cache.PrefAllMediaCache
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCache
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The folder is picked through setFolderPath, which also restarts its load.
 */
class FolderMediaViewModel(storeMediaSource: MediaCacheManager, sortingHelper: MediaSorter, private val prefTypes: PrefTypes, private val hiddenMediaSource: HiddenFolderRepo, private val prefAllMediaCache: PrefAllMediaCache) : MediaGrouper(storeMediaSource, sortingHelper) {
    private var folderPath: String? = null
    var folder: MediaCache? = null
    /**
     * Starts with an empty job so it is never null and setFolderPath can always cancel it.
     */
    private var collectJob: Job = viewModelScope.launch(block = EmptyFlowAction())

    override fun filterByTypes(types: HashSet<MediaFilter>) {
        val f = folder ?: return
        // A folder set without a path is a caller error, so this throws rather than returning
        // quietly.
        val p = folderPath ?: throw IllegalArgumentException("need to set folder")
        // Cancels the running filter so an older type set cannot publish over this one.
        job?.cancel(null)
        job = viewModelScope.launch(aq.o0_2.a, block = FolderSelectCoroutine(this, f, types, p))
    }

    override suspend fun sortFolders() {
        coroutineScope(ClusterUpdateCoroutine(this))
    }

    /**
     * Set the folder to display for the view model.
     */
    fun setFolderPath(folderPath: String) {
        this.folderPath = folderPath
        // Switching folders stops the old folder's load before the new one starts.
        collectJob.cancel(null)
        collectJob = viewModelScope.launch(aq.o0_2.a, block = FolderLoadCoroutine(this))
    }

}
