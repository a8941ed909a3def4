package app.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs keyed background tasks one at a time on [scope], in the order they were queued. Queuing a
 * task under a key that is still waiting replaces the waiting one.
 */
class SerialTaskQueue(private val scope: CoroutineScope) {
    private val pending = LinkedHashMap<String, suspend () -> Unit>()
    private var draining = false

    fun enqueue(key: String, task: suspend () -> Unit) {
        synchronized(pending) {
            pending.remove(key)
            pending[key] = task
            // The running drain picks the task up.
            if (draining) return
            draining = true
        }
        scope.launch { drainQueue() }
    }

    private suspend fun drainQueue() {
        while (true) {
            val next = synchronized(pending) {
                val first = pending.entries.firstOrNull()
                if (first == null) {
                    draining = false
                    null
                } else {
                    pending.remove(first.key)
                    first.value
                }
            } ?: return
            try {
                next()
            } catch (e: Throwable) {
                synchronized(pending) { draining = false }
                throw e
            }
        }
    }
}
