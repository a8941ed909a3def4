package app.clusters

import renmero.prefs.PrefScanFolders
import app.gallery.AppLifecycle
import app.gallery.ThrottledRunner
import androidx.lifecycle.MutableLiveData
import app.media.cache.Md5Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MediaScanController(
    val prefScanFolders: PrefScanFolders,
    val storeMediaSource: ThumbnailStore,
    val md5MediaCache: Md5Repository,
) {
    val scope = AppLifecycle.scope
    /**
     * Starts as an empty launched job so rescan can always cancel it.
     */
    var scanJob: Job = scope.launch { }
    var results: List<Any?> = emptyList()
    val liveData = MutableLiveData<Any?>()
    val throttler = ThrottledRunner(1000)
    val isScanningFlow = MutableStateFlow(false)
    val scanningState: StateFlow<Boolean> = isScanningFlow
    val isScanning: Boolean get() = scanningState.value

    /**
     * The first scan runs at construction and is not tracked by scanJob.
     */
    init {
        scope.launch(Dispatchers.IO) {
            InitScanCoroutine(this@MediaScanController).run()
        }
    }

    fun rescan() {
        // A scan already running makes rescan a no-op.
        if (isScanning) return
        scanJob.cancel()
        scanJob = scope.launch(Dispatchers.IO) {
            RescanCoroutine(this@MediaScanController).run()
        }
    }
}
