package app.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Waits briefly, then continues on the main thread while the scope is still active. */
class EventHandlerJob(private val owner: FolderFragment) {
    suspend fun run(scope: CoroutineScope) {
        delay(500)
        // If cancellation happens during the 500 ms delay, the main-thread work is skipped
        // entirely.
        if (scope.isActive) {
            withContext(Dispatchers.Main) {
                FolderFragmentMainJob(owner).run(this)
            }
        }
    }
}
