package media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.clusters.LocalMediaSource
import app.clusters.MediaScanController
import app.clusters.MediaCacheManager
import app.gallery.LifecycleScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.Synchronized

/**
 * Process-wide holder that refreshes the media sources after MediaStore changes.
 *
 * Each [restartRefresh] cancels the pending refresh and launches a new one that
 * first waits 500 ms, so a burst of changes collapses into a single refresh.
 */
class MediaStoreLive(
    val storeMediaSource: MediaCacheManager,
    val trashMediaSource: LocalMediaSource,
    val duplicateStore: MediaScanController,
) {

    /** Emits after each refresh; screens collect it to reload. */
    val events = MutableSharedFlow<Unit>()

    /** Trailing debounce: each change cancels and restarts this, so only one
     *  refresh runs after a burst of store changes. */
    private var refreshJob: Job = LifecycleScopes.lifecycleScope.launch { }

    /** Prevents a refresh overlapping an in-flight one. */
    val refreshMutex = Mutex()

    /** Cleared while the app is in the background; refreshes are skipped then. */
    var observing = true

    /** Cancels the pending refresh and launches a new one; does nothing while
     *  [observing] is off. */
    @Synchronized
    fun restartRefresh() {
        // Changes arriving while stopped are dropped, not queued. onResume only sets the flag and
        // does not start a refresh itself.
        if (!observing) return
        // @Synchronized makes cancel-then-relaunch atomic, so two concurrent callers cannot both
        // leave a job running. Only the newest job survives its 500 ms delay.
        refreshJob.cancel()
        refreshJob = LifecycleScopes.lifecycleScope.launch { delayedRefresh(this) }
    }

    /** Collects [events] in the owner's lifecycle scope, passing each to [block]. */
    fun collectFlow(owner: LifecycleOwner, block: (Unit) -> Unit): Unit { owner.lifecycleScope.launch { collectEvents(block) } }

    companion object {
        /**
         * Set by init to the most recently constructed instance; null until one is created.
         */
        var instance: MediaStoreLive? = null
    }

    init {
        instance = this
        // observing follows the process lifecycle. It is false from onStop until the next
        // onResume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                observing = true
            }

            override fun onStop(owner: LifecycleOwner) {
                observing = false
            }
        })
    }
}
