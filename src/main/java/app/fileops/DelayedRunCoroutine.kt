/*
 * Runs the action one second after starting, unless a runner sharing the same hasRun flag already
 * ran it.
 */
package app.fileops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

class delayedRunCoroutine(val hasRun: AtomicBoolean, val action: () -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        // The atomic false-to-true swap lets just one runner fire.
        if (hasRun.compareAndSet(false, true)) {
            action.invoke()
        }
    }

}
