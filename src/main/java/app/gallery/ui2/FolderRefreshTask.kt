/*
 * Waits 250 ms and, if the scope is still active, runs FolderFinishCoroutine on the main thread
 * for the activity.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.FolderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.folderRefreshTask(activity: FolderActivity) {

    // Cancelling during the delay skips the refresh.
    delay(250L)
    if (isActive) {
        withContext(Dispatchers.Main) {
            FolderFinishCoroutine(activity, null).invoke(this, null)
        }
    }
}
