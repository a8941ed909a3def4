package app.navigation

import app.coroutine.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedScopeClose(scope: CoroutineScope) {
    // The 500 ms pause is cancellable; cancelling it skips the f0_2.s call.
    delay(500)
    f0_2.s(scope)
}
