package media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Prepares and reloads all sources under the refresh lock, then emits on the main thread. */
suspend fun MediaStoreLive.cleanup(): Unit = refreshMutex.withLock {
    // Both sources are prepared and duplicates rescanned before either source is awaited. The
    // event fires only after both waits return.
    storeMediaSource.applyUpdate { }
    trashMediaSource.applyUpdate { }
    duplicateStore.rescan()
    storeMediaSource.awaitReady()
    trashMediaSource.awaitReady()
    withContext(Dispatchers.Main) { events.emit(Unit) }
}
