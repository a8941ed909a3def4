/*
 * Runs duplicate scans in a lifecycle scope on the IO dispatcher and holds the result of the last
 * one. A scan starts on construction, and load or rescan start another unless one is already
 * running. Each scan gathers the groups from DuplicateMediaScanner into an ordered set, so an item
 * that appears more than once is stored once. It then stores the list in scannedMedia and results,
 * marks the controller loaded and posts the list to mediaLiveData.
 */
package app.clusters

import renmero.items.Media
import renmero.prefs.PrefScanFolders
import app.gallery.LifecycleScopes
import app.gallery.ThrottledRunner
import androidx.lifecycle.MutableLiveData
import app.media.cache.Md5Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MediaScanController(
    val prefScanFolders: PrefScanFolders,
    val storeMediaSource: MediaCacheManager,
    val md5MediaCache: Md5Repository,
) {
    val scope = LifecycleScopes.lifecycleScope
    /**
     * Starts as an empty job so rescan can cancel it before the first rescan.
     */
    var scanJob: Job = scope.launch { }
    var results: List<Any?> = emptyList()
    /**
     * Media that have at least one duplicate, found by the last finished scan.
     */
    var scannedMedia: List<Any?> = emptyList()
    /**
     * Keeps only the Media entries of scannedMedia.
     */
    val items: List<Media> get() = scannedMedia.filterIsInstance<Media>()
    val mediaLiveData = MutableLiveData<List<Any?>>()
    val throttler = ThrottledRunner(1000)
    val isScanningFlow = MutableStateFlow(false)
    val scanningState: StateFlow<Boolean> = isScanningFlow
    private var loaded = false

    fun isScanning(): Boolean = scanningState.value

    fun isLoaded(): Boolean = loaded

    init {
        scope.launch(Dispatchers.IO) {
            scan()
        }
    }

    fun load() = rescan()

    fun rescan() {
        if (isScanning()) return
        scanJob.cancel()
        scanJob = scope.launch(Dispatchers.IO) {
            scan()
        }
    }

    /**
     * Collects every group of equal files (same size and MD5) into scannedMedia and publishes it.
     */
    private suspend fun scan() {
        isScanningFlow.value = true
        val found = LinkedHashSet<Media>()
        // An empty keyword matches every name, since any string contains the empty string.
        DuplicateMediaScanner(this, "").scan(FlowCollector { group -> found.addAll(group) })
        scannedMedia = found.toList()
        results = scannedMedia
        loaded = true
        mediaLiveData.postValue(scannedMedia)
        isScanningFlow.value = false
    }
}
