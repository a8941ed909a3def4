package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun delayedScopeClose(scope: CoroutineScope) {
    // The 500 ms pause is cancellable; cancelling it skips the ensureActive call.
    delay(500)
    scope.ensureActive()
}
