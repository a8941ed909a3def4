/*
 * Loads media on the IO dispatcher, then passes them to MediaDeleter, with CallbackDispatcher
 * receiving each deletion result together with a job started beforehand.
 */
package app.gallery.ui2

import app.rename.CallbackDispatcher
import app.transfer.MediaDeleter
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaLoadCoroutine(val owner : BaseGalleryActivity, val isExternal : Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope){

        // Launched before loading so it runs alongside the load; its Job is handed to
        // CallbackDispatcher.
        val thisJob = scope.launch {
            delayedJobCancelTask()
        }

        @Suppress("UNCHECKED_CAST")
        val medias : List<Media> = withContext(Dispatchers.IO, ResultCoroutine(null, owner) as suspend CoroutineScope.() -> List<Media>)

        val deleter = MediaDeleter(owner, medias, isExternal)
        val done = CallbackDispatcher(owner, deleter, thisJob, 14)
        // Each result from the deleter is forwarded to the dispatcher.
        deleter.delete { done.invoke(it) }

    }

}
