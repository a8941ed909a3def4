package app.gallery

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serial task queue of MainActivity: callers offer (key, task) pairs to tasks under
 * synchronized(this) and start one ProcessJob when isRunning flips from false to true.
 */
class TaskQueueViewModel(
    val scope: CoroutineScope
) {

    private val delayLambda = DelayUnitLambda(1, null)

    val isRunning = AtomicBoolean(false)

    val tasks = ConcurrentLinkedQueue<Pair<*, suspend CoroutineScope.() -> Unit>>()

    /** Runs on the main thread each time the queue has drained; nothing when unset. */
    var reloadAction: (suspend () -> Unit)? = null

    suspend fun processQueue(
        coroutineScope: CoroutineScope
    ) {

        // The queue object is the lock callers hold while offering, as in MainActivity.
        val entry = synchronized(this) {
            tasks.poll() ?: run {
                // Cleared under the same lock that guards the poll.
                isRunning.set(false)
                null
            }
        } ?: run {
            // The reload runs on the main thread, only after the queue has drained.
            withContext(Dispatchers.Main) {
                reloadJob(this@TaskQueueViewModel)
            }

            return
        }

        try {
            entry.second.invoke(coroutineScope)
        } catch (e: Throwable) {
            // Cleared under the same lock so the next offer can start a new worker.
            synchronized(this) { isRunning.set(false) }
            throw e
        }

        // Entries run one at a time, in FIFO order, until the queue is empty.
        processQueue(coroutineScope)
    }
}
