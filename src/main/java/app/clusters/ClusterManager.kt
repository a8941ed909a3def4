/*
 * Holds the sources every cluster loader reads and starts cluster loading. Each reload cancels the
 * previous collect job and launches a ClustersLoader on the IO dispatcher, which fills and
 * publishes clusterMap.
 */
package app.clusters

import app.gallery.LifecycleScopes
import app.gallery.MediaSorter
import renmero.items.Cluster
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.repo.pref_media_cache.PrefCluster
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ClusterManager(
    val prefCluster: PrefCluster,
    val mediaSource: MediaCacheManager,
    val favoriteMediaCache: PrefFavoriteMediaCache,
    val historyMediaCache: PrefHistoryMediaCache,
    val trashMediaSource: LocalMediaSource,
    val duplicateStore: MediaScanController,
    val sortingHelper: MediaSorter,
    val prefApp: PrefApp,
) {

    var collectJob: Job? = null

    val scope = LifecycleScopes.lifecycleScope

    val mutex = Mutex()

    var clusterMap: ConcurrentHashMap<Cluster, Deferred<List<Media>>> = ConcurrentHashMap()

    /**
     * Must stay below the property declarations, because reload reads collectJob, scope and
     * clusterMap, which are only set once their initializers have run.
     */
    init {
        reload()
    }

    fun reload() {
        duplicateStore.load()
        // A copy, so the new loader cancels and clears the previous run's deferreds without
        // touching the published map.
        val currentMap = clusterMap.toMutableMap()
        collectJob?.cancel()
        val job = scope.launch(Dispatchers.IO) {
            ClustersLoader(currentMap, this@ClusterManager).run(this)
        }
        this.collectJob = job
    }
}
