package app.transfer

import app.gallery.BatchLoadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/** Processes the manager's media in a batch and reports the outcome to [block] on the main thread. */
private suspend fun CoroutineScope.scanMedia(manager: MediaDeleter, block: (Boolean) -> Unit) {
    withContext(Dispatchers.Main) { CancelProcessCollector(manager) }
    // Started before the batch, so the outcome is reported no earlier than half a second after
    // this point, whichever path is taken.
    val delayJob = launch { halfSecondDelay() }
    try {
        coroutineScope(BatchLoadJob(manager.mediaList.map { media -> suspend { recordMediaPath(manager, media) } }, manager.progressTracker))
        deleteMedia(manager)
        delayJob.join()
        withContext(Dispatchers.Main) { NotSettingEmitter(block, manager) }
        return
    } catch (e: IOException) { e.printStackTrace() }
    // Reached only after an IOException, so the outcome goes through EmitFalseCollector.
    delayJob.join()
    withContext(Dispatchers.Main) { EmitFalseCollector(block, manager) }
}
