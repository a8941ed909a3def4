/*
 * Waits for the job to end, completed or cancelled, then passes true to the callback either way.
 */
package app.fileops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class waitThenNotifyCoroutine(val job: Job, val callback: (Boolean) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        job.join()
        callback.invoke(true)
    }

}
