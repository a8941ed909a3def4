package app.gallery.ui2

import app.rename.CallbackDispatcher
import app.transfer.MediaDeleter
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaLoadCoroutine(val owner : BaseGalleryActivity, val isExternal : Boolean){

    suspend operator fun invoke(scope: CoroutineScope){

        // thisJob starts before the media load and is handed to CallbackDispatcher together with
        // the deleter.
        val thisJob = scope.launch {
            DelayedJobCancelTask(2)()
        }

        // Only the load runs on IO; the deleter runs in the caller's context.
        val medias : List<Media> = withContext(Dispatchers.IO) {
            ResultCoroutine(owner)()
        }

        val deleter = MediaDeleter(owner, medias, isExternal)
        deleter(
            CallbackDispatcher(owner, deleter, thisJob, 14)
        )

    }

}
