/*
 * Gets media by running RefreshLambda on the IO dispatcher, then in that order removes them from
 * the activity's history cache, clears the selection and broadcasts update_history.
 */
package app.media

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.gallery.sendBroadcast

class HistoryUpdateTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, RefreshLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        owner.activity.historyMediaCache.remove(medias)
        owner.selection.clearSelection()
        sendBroadcast("update_history")
    }
}
