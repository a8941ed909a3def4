/*
 * Runs one batch task unless the source owner has started; after a run, even a failed one, the
 * next queued job starts.
 */
package app.gallery

import app.transfer.OwnerHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentLinkedQueue

suspend fun queuedLoadJob(lock: Mutex, block: suspend () -> Unit, queue: ConcurrentLinkedQueue<Job>, source: OwnerHolder?) {
    lock.lock()
    if (source != null && source.owner.started) {
        lock.unlock()
        return
    }
    lock.unlock()

    try {
        block()
    } finally {
        queue.poll()?.start()
    }
}
