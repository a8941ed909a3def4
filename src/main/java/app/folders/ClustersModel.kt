/*
 * View model for the cluster screen. filterByTypes cancels the running job and starts a
 * ClustersLoader on the IO dispatcher. That loader fills folders and calls restartLoadJob.
 * restartLoadJob cancels the previous TrashCleanupCoroutine job under a mutex and launches a new
 * one. sortFolders runs StartClustersSaver in the caller's scope, and sortClusters passes folders
 * through the text filter.
 */
package app.folders

import renmero.prefs.PrefApp
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache
import app.clusters.ClusterManager
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.filter.LabelHolder
import app.filter.TextFilter
import app.gallery.MediaSorter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import renmero.items.Media
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ClustersModel(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter,
    val clustersMediaSource: ClusterManager,
    val prefStartClustersCache: PrefStartClustersCache,
    val prefFavoriteMediaCache: PrefFavoriteMediaCache,
    val prefHistoryMediaCache: PrefHistoryMediaCache,
    val hiddenMediaSource: HiddenFolderRepo,
    val groupCoverCache: PreGroupCoverCache,
    val prefApp: PrefApp,
) : MediaViewModel(storeMediaSource, sortingHelper) {

    private var sorter: LabelHolder = TextFilter("")
    private var loadJob: Job? = null
    /**
     * Serializes restartLoadJob, so two concurrent callers cannot both cancel the same old job and
     * leave two new cleanup jobs running.
     */
    private val mutex: Mutex = Mutex()

    override fun filterByTypes(types: HashSet<Media.Type>) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            with(ClustersLoader(this@ClustersModel, types)) { run() }
        }
    }

    override suspend fun sortFolders() {
        // coroutineScope gives the saver a scope whose isActive follows this call's cancellation.
        coroutineScope {
            with(StartClustersSaver(this@ClustersModel)) { run() }
        }
    }

    suspend fun restartLoadJob()= mutex.withLock{
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                TrashCleanupCoroutine(this@ClustersModel).run()
            }
        }

    suspend fun sortClusters() {
        folders = sorter.filter(folders)
    }
}
