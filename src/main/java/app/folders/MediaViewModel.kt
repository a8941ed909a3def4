package app.folders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import renmero.items.Folder
import renmero.items.Media
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

abstract class MediaViewModel(
    val storeMediaSource: MediaCacheManager,
    val sortingHelper: MediaSorter,
) : ViewModel() {
    var folders: List<Folder> = emptyList()

    private val foldersLiveData = MutableLiveData<List<Folder>>()
    var refreshJob: Job? = null

    fun observeFolders(owner: LifecycleOwner, observer: Observer<List<Folder>>) {
        foldersLiveData.observe(owner, observer)
    }

    companion object {
        /**
         * Passes an empty type set; what an empty set selects is up to each filterByTypes
         * implementation.
         */
        fun resetFolders(viewModel: MediaViewModel) {
            viewModel.filterByTypes(hashSetOf())
        }
    }
    abstract fun filterByTypes(types: HashSet<Media.Type>)

    open suspend fun sortFolders() {
        sortFoldersRoutine()
    }

    /**
     * Publishes the current folders snapshot. LiveData.value may only be set on the main thread,
     * so this always switches to Dispatchers.Main, whatever dispatcher the caller is on.
     */
    suspend fun loadFoldersOnIo() {
        withContext(Dispatchers.Main) {
            foldersLiveData.value = folders
        }
    }
}

/**
 * Replaces folders with the sorted result, so callers must reassign before publishing.
 */
suspend fun MediaViewModel.sortFoldersRoutine() {
    folders = sortingHelper.sortItems(folders)
}
