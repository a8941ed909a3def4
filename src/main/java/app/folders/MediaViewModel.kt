/*
 * Base view model that holds the folder list and the LiveData that publishes it. Subclasses fill
 * the list through filterByTypes. Publishing sets the LiveData value on the main dispatcher, so
 * callers can run on any thread.
 */
package app.folders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.clusters.MediaCacheManager
import app.gallery.MediaSorter
import renmero.items.Item
import renmero.items.Media
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

abstract class MediaViewModel(
    val storeMediaSource: MediaCacheManager,
    val sortingHelper: MediaSorter,
) : ViewModel() {
    /**
     * Working list; observers see it only after loadFoldersOnIo copies it into foldersLiveData.
     */
    var folders: List<Item> = emptyList()

    @JvmField internal val foldersLiveData = MutableLiveData<List<Item>>()
    /**
     * Current refresh; subclasses cancel it before launching a new load.
     */
    var refreshJob: Job? = null
    /**
     * The running filter load; a newer filterByTypes cancels it.
     */
    var job: Job? = null

    fun observeFolders(owner: LifecycleOwner, observer: Observer<in List<Item>>) {
        foldersLiveData.observe(owner, observer)
    }

    companion object {
        /**
         * Passes an empty set, which, per loadMedia's contract, selects every type.
         */
        fun resetFolders(viewModel: MediaViewModel) {
            viewModel.filterByTypes(hashSetOf())
        }
    }
    abstract fun filterByTypes(types: HashSet<Media.Type>)

    /**
     * Loads the list for the given types; an empty set selects every type.
     */
    fun loadMedia(types: HashSet<Media.Type>) = filterByTypes(types)

    open suspend fun sortFolders() {
        sortFoldersRoutine()
    }

    suspend fun loadFoldersOnIo() {
        withContext(Dispatchers.Main) {
            foldersLiveData.value = folders
        }
    }

    suspend fun refreshItems() = loadFoldersOnIo()
}

suspend fun MediaViewModel.sortFoldersRoutine() {
    // Reorders folders in place; nothing is published until loadFoldersOnIo runs.
    folders = sortingHelper.sortItems(folders)
}
