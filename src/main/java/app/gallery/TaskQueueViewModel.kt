package app.gallery

import androidx.appcompat.app.d0_2
import androidx.lifecycle.w_2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskQueueViewModel(
    handle: w_2
) : d0_2(handle) {

    private val delayLambda = DelayUnitLambda(1, null)

    private val busy = AtomicBoolean(false)

    private val queue = ConcurrentLinkedQueue<Pair<*, suspend CoroutineScope.() -> Unit>>()

    suspend fun processQueue(
        coroutineScope: CoroutineScope
    ) {

        // c is the mutex inherited from the base class
        val entry = c.lock().let {
            try {
                queue.poll()
            } finally {
                c.unlock()
            }
        } ?: let {
            c.lock().let {
                try {
                    // Cleared under c, the same lock that guards the poll.
                    busy.set(false)
                } finally {
                    c.unlock()
                }
            }

            // The reload runs on the main thread, only after the queue has drained.
            withContext(Dispatchers.Main) {
                ReloadJob()
            }

            return
        }

        entry.second.invoke(coroutineScope)

        // Entries run one at a time, in FIFO order, until the queue is empty.
        processQueue(coroutineScope)
    }
}
