/*
 * Waits for the given deferred to finish, then calls reportFinished on the folder scanner.
 */
package app.folders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ScheduledStartCoroutine(
    private val job: Deferred<*>,
    private val folders: FolderScanner
) : SuspendAppCoroutine() {


    override suspend fun CoroutineScope.invoke() {
        job.join()
        folders.reportFinished()
    }

}
