/*
 * Loads a cluster's media into mediaList, narrows a duplicate cluster to files that share an MD5
 * hash, and publishes the result to folders with size titles between hash groups. filterByTypes
 * starts loadItemsForCluster, which awaits the cluster's deferred list and restarts the refresh
 * coroutine. groupItemsByMd5 and finalizeDuplicatesList read and write the same mediaList. Hashes
 * come from the stored cache, and any missing one is computed on demand.
 */
package app.folders

import androidx.lifecycle.viewModelScope
import app.clusters.ClusterManager
import app.clusters.ClusterRefreshAction
import app.clusters.DuplicateMediaScanner
import app.clusters.JobAwaiter
import app.clusters.MediaCacheManager
import app.clusters.MediaScanController
import app.gallery.ByteSizeFormatter
import app.gallery.MediaSorter
import app.gallery.ui2.ImageOrder
import app.media.cache.Md5Repository
import renmero.items.Cluster
import renmero.items.DuplicateTitleItem
import renmero.items.Item
import renmero.items.Media
import renmero.items.isDuplicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import app.clusters.FolderStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuplicateClusterViewModel(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter,
    private val clustersMediaSource: ClusterManager,
    private val duplicateStore: MediaScanController,
    private val md5MediaCache: Md5Repository
) : MediaGrouper(storeMediaSource, sortingHelper) {

    /**
     * Must be set before filterByTypes, which throws otherwise; a null or non-duplicate cluster
     * makes finalizeDuplicatesList publish mediaList unchanged.
     */
    var cluster: Cluster? = null
    var sortType = ImageOrder.FirstLarge
    /**
     * Latest job started by launchRefresh, cancelled before the next one is launched.
     */
    private var refreshJob2: Job? = null

    override fun filterByTypes(types: HashSet<Media.Type>) {
        val cluster = this.cluster ?: throw IllegalArgumentException("need to set cluster")
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.Default) {
            loadItemsForCluster(cluster)
        }
    }

    /**
     * Publishes the duplicates with a size title before each run of equal hashes.
     */
    suspend fun finalizeDuplicatesList() {
        val c = cluster
        // Without a duplicate cluster, the media list is shown as it is, with no size titles.
        if (c == null || !c.isDuplicate) {
            folders = mediaList
            return
        }

        val allItems = mediaList.toList()
        // number of size titles inserted so far
        var titleCount = 0
        var lastMd5 = ""
        val sizes = allItems.toMutableList<Item>()
        // md5
        val md5s = loadHashes()
        // A hash that is missing from the stored map, or stored as null, is computed for that
        // path.
        allItems.forEachIndexed { index, item ->
            val currentMd5 = md5s[item.path] ?: md5MediaCache.computeMd5(item.path).md5

            if (index == 0) {
                lastMd5 = currentMd5
                titleCount++
                sizes.add(
                    0, DuplicateTitleItem(
                        ByteSizeFormatter(item.size).toFormattedSize(2).format(true)
                    )
                )
            } else if (lastMd5 != currentMd5) {
                lastMd5 = currentMd5
                // Each earlier title shifts later items by one, so the title goes at index +
                // titleCount, using the count before it is incremented. Example: hashes h1, h1, h2
                // put a title at 0, then at 2 + 1 = 3, giving [T, A, B, T, C]; each title shows
                // the size of its run's first item to two decimals.
                sizes.add(
                    index + titleCount++, DuplicateTitleItem(
                        ByteSizeFormatter(item.size).toFormattedSize(2).format(true)
                    )
                )
            }
        }

        folders = sizes
    }

    internal suspend fun loadItemsForCluster(cluster: Cluster) {
        withContext(Dispatchers.IO) { clustersMediaSource.JobAwaiter() }
        val job = clustersMediaSource.clusterMap[cluster] ?: return
        // Read before awaiting. A job that is still running when it is looked up ends the method
        // once its result is published; a job that has already finished triggers
        // ClusterRefreshAction and a second read of the map.
        val isActive = job.isActive
        mediaList = job.await()
        launchRefresh()
        if (isActive) {
            return
        }

        withContext(Dispatchers.IO) { ClusterRefreshAction(clustersMediaSource, cluster) }
        clustersMediaSource.clusterMap[cluster]?.let {
            mediaList = it.await()
            launchRefresh()
        }
    }

    fun launchRefresh() {
        refreshJob2?.cancel()
        refreshJob2 = viewModelScope.launch(Dispatchers.IO) {
            clusterRefreshCoroutine(this)
        }
    }

    suspend fun groupItemsByMd5() {
        val cluster = this.cluster ?: return
        if (cluster !is Cluster.Duplicate) return

        val folder = cluster.folderFilter
        // An empty folder filter leaves mediaList as loaded.
        if (folder.isNotEmpty()) {
            // md5
            val md5s = loadHashes()

            // Only media inside the filter folder are compared.
            val fileList2 = mediaList.asSequence().filter { it.path.startsWith(folder) }.toMutableList()

            // map[md5] = list<files>
            val map = fileList2.groupBy { md5s[it.path] ?: md5MediaCache.computeMd5(it.path).md5 }

            // removing all lists with one file
            map.filter { it.value.size == 1 }.forEach {
                // Dropping one-file groups leaves only media whose hash another file in the folder
                // shares, in their original order; for example, hashes h1, h2, h1 keep the first
                // and third.
                fileList2.removeAll(it.value)
            }

            mediaList = fileList2
        }
    }

    /**
     * Values are read as nullable, so a null hash falls back to computeMd5 at the call sites.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadHashes() = md5MediaCache.loadAllHashes() as Map<String, String?>

    internal suspend fun collectFolderMd5s(path: String) {
        val dataSet = mutableSetOf<Media>()
        // Batches emitted by the scanner are merged into a set, so media equal to one already
        // collected are kept only once.
        flow { DuplicateMediaScanner(duplicateStore, path).scan(this) }.collect {
            dataSet.addAll(it)
        }

        mediaList = dataSet.toList()
        launchRefresh()
    }

}
