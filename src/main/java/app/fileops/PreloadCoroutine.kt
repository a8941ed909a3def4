/*
 * Requests folder access for each path in turn, suspending until the activity answers, so requests
 * never overlap; the handler gets false at the first refusal, which ends the loop, or true once
 * every path is granted.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.PermissionResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class preloadCoroutine(val next: List<String>, val list: PermissionResultHandler, val activity: BaseGalleryActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (path in next) {
            // suspends until the activity reports the result for this path
            val granted = suspendCoroutine<Boolean> { continuation ->
                activity.requestFolderAccess(path, continuation::resume)
            }
            if (!granted) {
                list.invoke(false)
                return
            }
        }
        // Also reached with an empty path list, which reports true.
        list.invoke(true)
    }

}
