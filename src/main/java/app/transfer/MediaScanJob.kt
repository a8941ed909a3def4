/*
 * Runs a main-thread setup step, processes every media in one batch, calls the manager's delete,
 * then reports success on the main thread, or failure after an IOException.
 */
package app.transfer

import app.gallery.runBatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/** Processes the manager's media in a batch and reports the outcome to [block] on the main thread. */
internal suspend fun CoroutineScope.scanMedia(manager: MediaDeleter, block: (Boolean) -> Unit) {
    withContext(Dispatchers.Main) { CancelProcessCollector(null, manager).invokeSuspend(Unit) }
    // Runs alongside the work, so each report waits until at least half a second has passed.
    val delayJob = launch { halfSecondDelay() }
    try {
        runBatch(manager.mediaList.map { media -> suspend { recordMediaPath(manager, media) } }, manager.progressTracker)
        manager.deleteMedia()
        delayJob.join()
        withContext(Dispatchers.Main) { NotSettingEmitter(null, block, manager).invokeSuspend(Unit) }
        // Keeps the failure report below from also running.
        return
    } catch (e: IOException) { e.printStackTrace() }
    delayJob.join()
    withContext(Dispatchers.Main) { EmitFalseCollector(null, block, manager).invokeSuspend(Unit) }
}
