package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun delayedScopeStop(scope: CoroutineScope) {
    // The same cancellable 500 ms pause as delayedScopeClose, before calling ensureActive.
    delay(500)
    scope.ensureActive()
}
