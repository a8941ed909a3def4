package app.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The trailing run of LifecycleThrottledRunner: waits one interval, then records the run time and
 * runs the action. A newer call cancels this job before it runs.
 */
class DelayedActionCoroutine(
    private val runner: LifecycleThrottledRunner,
    private val action: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(runner.intervalMillis.toLong())
        runner.lastRunTime = System.currentTimeMillis()
        action()
    }
}
