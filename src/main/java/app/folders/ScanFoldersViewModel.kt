/*
 * Lists media from a chosen folder source, narrows it to the scan-folder preferences, then sorts
 * and publishes it as folders. filterByTypes launches an IO job that replaces mediaList and runs
 * refreshFolders. It cancels any earlier refresh first, so a superseded load stops at its next
 * active check. folderSource must be set first; while it is null, the call does nothing.
 * Construction also starts collecting the store's data flow on the default dispatcher.
 */
package app.folders

import androidx.lifecycle.viewModelScope
import app.clusters.MediaCache
import app.clusters.MediaCacheManager
import app.dispatch.StateCollector
import app.gallery.MediaSorter
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.prefs.PrefScanFolders
import renmero.prefs.PrefTypes
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScanFoldersViewModel(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter,
    private val prefScanFolders: PrefScanFolders,
    private val prefApp: PrefApp,
    val prefTypes: PrefTypes,
) : MediaGrouper(storeMediaSource, sortingHelper) {

    var folderSource: MediaCache? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            storeMediaSource.dataFlow.collect(StateCollector(14, this@ScanFoldersViewModel))
        }

    }

    private suspend fun refreshFolders(scope: CoroutineScope) {
        if (scope.isActive) {
            val folderData = prefScanFolders.foldersData
            // Path filtering is skipped while excluded folders are shown temporarily or when no
            // scan folders are configured.
            if (!prefApp.temporarilyShowExcluded && !folderData.isEmpty()) {
                mediaList = mediaList.filter { item ->
                    folderData.pathPredicate(item.folderPath)
                }
            }
        }
        // Every stage re-checks isActive, so a cancelled refresh does not publish stale results.
        if (scope.isActive) {
            sortMediaList()
        }
        if (scope.isActive) {
            sortFolders()
        }
        if (scope.isActive) {
            loadFoldersOnIo()
        }
    }

    override fun filterByTypes(types: HashSet<Media.Type>) {
        val source = folderSource ?: return
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            mediaList = source.getMediaInFolder(types, null)
            refreshFolders(this)
        }
    }

}
