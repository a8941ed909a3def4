/*
 * Applies a group's cover choice and then leaves the cover screen. The media list loads on the IO
 * dispatcher, the stored cover is set or cleared, and an update broadcast follows.
 */
package app.gallery.ui2

import app.gallery.isPickIntent
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.activity.CoverActivity
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverUpdateTask(private val activity: CoverActivity) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val files = withContext(Dispatchers.IO, CoverStateCoroutine(null, activity) as suspend CoroutineScope.() -> List<Media>)
        // With the option checked, the stored cover is removed; otherwise an empty list leaves the
        // cover unchanged.
        if (activity.binding().useFirstItem.isChecked) {
            activity.groupCoverCache.delete(activity.groupItem.node())
        } else files.firstOrNull()?.let { activity.groupCoverCache.setCover(activity.groupItem.node(), it.coverUri) }
        isPickIntent = false
        sendBroadcast("update_all")
        activity.callSuperOnBackPressed()
    }
}
