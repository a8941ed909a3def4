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
import renmero.repo.pref_media_cache.CacheQueryFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuplicateClusterViewModel(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter,
    private val clustersMediaSource: ClusterManager,
    private val duplicateStore: MediaScanController,
    private val md5MediaCache: Md5Repository
) : FolderLoader(storeMediaSource, sortingHelper) {

    var cluster: Cluster? = null
    override var sortMode = ImageOrder.FirstLarge
    private var refreshJob2: Job? = null

    override fun filterByTypes(types: HashSet<Int>) {
        // Calling this before cluster is set throws, since loading by type needs a cluster.
        val cluster = this.cluster ?: throw IllegalArgumentException("need to set cluster")
        // Cancels any earlier load so only the newest one sets the media list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            loadItemsForCluster(cluster)
        }
    }

    override suspend fun loadItems() {
        val c = cluster
        // Without a duplicate cluster, items load the base way with no size titles.
        if (c == null || !c.isDuplicate()) {
            super.loadItems()
            return
        }

        val allItems = items.toList()
        // number of size titles inserted so far
        var titleCount = 0
        var lastMd5 = ""
        val sizes = allItems.toMutableList<Item>()
        // md5
        val md5s = md5MediaCache.loadAllHashes()
        // A size title goes before each run of equal hashes, so equal hashes that are not adjacent
        // get separate titles.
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
                // Each earlier title shifts positions by one. For A and B sharing a hash, then C,
                // C at index 2 is inserted at 3: T, A, B, T, C.
                sizes.add(
                    index + titleCount++, DuplicateTitleItem(
                        ByteSizeFormatter(item.size).toFormattedSize(2).format(true)
                    )
                )
            }
        }

        folders = sizes
    }

    private suspend fun loadItemsForCluster(cluster: Cluster) {
        val jobs = withContext(Dispatchers.IO, JobAwaiter(clustersMediaSource))
        val job = jobs[cluster] ?: return
        // Read before await, because awaiting finishes the job. A job still running gets no
        // refresh action afterwards; a job already done does.
        val isActive = job.isActive
        setMediaList(job.await())
        launchRefresh()
        if (isActive) {
            return
        }

        withContext(Dispatchers.IO, ClusterRefreshAction(cluster, clustersMediaSource)).let {
            setMediaList(it.await())
            launchRefresh()
        }
    }

    private fun launchRefresh() {
        // Cancels any earlier grouping so only the latest one sets the media list.
        refreshJob2?.cancel()
        refreshJob2 = viewModelScope.launch(Dispatchers.IO) {
            groupItemsByMd5()
        }
    }

    suspend fun groupItemsByMd5() {
        loadMedia()
        val cluster = this.cluster ?: return
        if (cluster !is Cluster.Duplicate) return

        val folder = cluster.folderFilter
        // With an empty folder filter the media list is left as loadMedia set it.
        if (folder.isNotEmpty()) {
            // md5
            val md5s = md5MediaCache.loadAllHashes()

            val fileList2 = items.asSequence().filter(CacheQueryFunction(folder, 9)).toMutableList()

            // map[md5] = list<files>
            val map = fileList2.groupBy { md5s[it.path] ?: md5MediaCache.computeMd5(it.path).md5 }

            // removing all lists with one file
            map.filter { it.value.size == 1 }.forEach {
                // Hashes held by only one file are dropped, leaving files that have a copy in the
                // filtered set.
                fileList2.removeAll(it.value)
            }

            setMediaList(fileList2)
        }
    }

    private suspend fun collectFolderMd5s(path: String) {
        // The set drops repeated emissions of equal Media before the list is stored.
        val dataSet = mutableSetOf<Media>()
        flow(DuplicateMediaScanner(duplicateStore, path)).collect {
            dataSet.add(it)
        }

        items = dataSet.toList()
        launchRefresh()
    }

}
