package app.navigation

import app.coroutine.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedScopeStop(scope: CoroutineScope) {
    // The same cancellable 500 ms pause as delayedScopeClose, before calling f0_2.s.
    delay(500)
    f0_2.s(scope)
}
