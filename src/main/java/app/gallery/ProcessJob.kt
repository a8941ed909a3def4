package app.gallery

import kotlinx.coroutines.CoroutineScope

suspend fun processJob(host: TaskQueueViewModel, scope: CoroutineScope) {
    // Runs in the caller's coroutine and passes scope on to processQueue unchanged.
    host.processQueue(scope)
}

/** The queue's worker as a coroutine block: scope.launch(block = ProcessJob(queue)). */
class ProcessJob(private val host: TaskQueueViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = processJob(host, scope)
}
