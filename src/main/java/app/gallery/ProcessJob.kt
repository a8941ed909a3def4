package app.gallery

import kotlinx.coroutines.CoroutineScope

suspend fun processJob(host: TaskQueueViewModel, scope: CoroutineScope) {
    // Runs in the caller's coroutine and passes scope on to processQueue unchanged.
    host.processQueue(scope)
}
