package app.transfer

import app.gallery.runBatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deleteMediaCoroutine(deleter: MediaDeleter, callback: (Boolean) -> Unit) {
    withContext(Dispatchers.Main) { CancelListenerJob(deleter) }
    // Runs as a child and is joined only after the caches are updated.
    val openMediaLock = launch { OpenMediaLockFalseAwaitAllRunning() }
    runBatch(
        if (deleter.isSingleDelete) deleter.mediaList.map { singleDeleteTask(deleter, it) }
        else deleter.mediaList.map { deleteTask(deleter, it) },
        deleter.progressTracker
    )
    // Caches are purged only once the whole batch has finished.
    deleter.deleteMedia()
    openMediaLock.join()
    // The callback always runs last, on the main thread.
    withContext(Dispatchers.Main) { ToggleFlagJob(callback, deleter) }
}
