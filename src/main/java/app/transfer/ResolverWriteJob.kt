/*
 * Starts a half-second pause, wraps the callback and that pause into a deferred, then hands the
 * request to one of two write paths.
 */
package app.transfer

import app.gallery.ui2.BaseGalleryActivity
import contacts.ContactInfo
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import threads.MainThreadHandler

internal suspend fun CoroutineScope.writeResolver(request: ContactInfo, callback: (Boolean) -> Unit) {
    val delayJob = launch { halfSecondPause() }
    val buffer: ByteArray = request.data
    val deferred = request.callDeferred(callback, delayJob)
    // Ids of -1 or lower go to requestWrite on the main thread with no progress dialog; the others
    // show the dialog and write the buffer through the resolver on the IO dispatcher.
    if (request.id <= -1L) {
        MainThreadHandler.handler.post { requestWrite(request, deferred) }
    } else {
        val activity = request.activity as BaseGalleryActivity
        ProgressDialogFragment.show(activity)
        val contentResolver = activity.contentResolver
        withContext(Dispatchers.IO) {
            writeWithResolver(request, request.id, contentResolver, deferred, buffer)
        }
    }
}
