/*
 * Runs a media deletion in order: a listener job on the main thread, then one batch task per media
 * with progress tracked, then the source and cache updates, then the callback job on the main
 * thread.
 */
package app.transfer

import app.gallery.runBatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deleteMediaCoroutine(deleter: MediaDeleter, callback: (Boolean) -> Unit) {
    withContext(Dispatchers.Main) { CancelListenerJob(null, deleter).invokeSuspend(Unit) }
    runBatch(
        if (deleter.isSingleDelete) deleter.mediaList.map { singleDeleteTask(deleter, it) }
        else deleter.mediaList.map { deleteTask(deleter, it) },
        deleter.progressTracker
    )
    deleter.deleteMedia()
    withContext(Dispatchers.Main) { ToggleFlagJob(null, callback, deleter).invokeSuspend(Unit) }
}
