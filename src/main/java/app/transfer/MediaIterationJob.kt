package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicLong

private suspend fun CoroutineScope.iterateMedia(parentProcessor: MediaTransferTask, total : AtomicLong) {
    for (media in parentProcessor.mediaList) {
        // Checked before each item, so cancellation stops between items, not partway through one.
        if (!isActive) return
        parentProcessor.copyMedia(media, total)
    }
}

/** The body of the job that copies (or moves) each media of the task in order. */
internal fun MediaIterationJob(parentProcessor: MediaTransferTask, total: AtomicLong): suspend CoroutineScope.() -> Unit =
    { iterateMedia(parentProcessor, total) }
