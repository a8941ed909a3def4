package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicLong

private suspend fun CoroutineScope.iterateMedia(parentProcessor: MediaTransferTask, total : AtomicLong) {
    for (media in parentProcessor.mediaList) {
        // Checked before each item, so cancellation stops between items, not partway through one.
        if (!isActive) return
        copyMedia(parentProcessor, media,total)
    }
}
