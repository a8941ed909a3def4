package media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/** Waits 500 ms, then refreshes the sources under the lock while [scope] is still active. */
internal suspend fun MediaStoreLive.delayedRefresh(scope: CoroutineScope) {
    delay(500)
    // A restartRefresh during the delay cancels this job. This check also stops work if scope has
    // already ended.
    if (!scope.isActive) return
    refreshMutex.withLock {
        // Wait for the store source before refreshing.
        storeMediaSource.awaitReady()
        // Checked again because the wait for the store source can outlast a cancel.
        if (!scope.isActive) return@withLock
        storeMediaSource.applyUpdate { }
        trashMediaSource.applyUpdate { }
        duplicateStore.rescan()
        events.emit(Unit)
    }
}
