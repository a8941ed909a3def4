/*
 * View model for the folder screen. On creation it starts a FlowCollectorCoroutine on the IO
 * dispatcher, and it hands type filtering to the FolderListViewModel. loadFolders publishes the
 * current items first. It then runs ItemListLoader on IO and refreshes, skipping each step once
 * the calling scope is cancelled.
 */
package app.folders

import androidx.lifecycle.viewModelScope
import app.filter.LabelHolder
import app.filter.TextFilter
import app.gallery.MediaSorter
import app.clusters.MediaCacheManager
import renmero.items.Item
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FoldersModel(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter,
    val foldersOrganizer: FolderListViewModel,
) : MediaViewModel(storeMediaSource, sortingHelper) {

    var sorter: LabelHolder = TextFilter("")
    var isLoaded = false
    var items: List<Item> = listOf()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            FlowCollectorCoroutine(this@FoldersModel).invoke(this)
        }
    }

    override fun filterByTypes(types: HashSet<Media.Type>) {
        foldersOrganizer.reloadForTypes(types)
    }


    suspend fun CoroutineScope.loadFolders() {
        folders = items.toList()
        // Checked before each step, so a cancelled load neither starts the item loader nor
        // refreshes with stale items.
        if (isActive) {
            withContext(Dispatchers.IO) {
                ItemListLoader(this@FoldersModel).load()
            }
        }
        if (isActive) {
            refreshItems()
        }
    }


}
