/*
 * Gets a media list by running SyncLambda on the IO dispatcher, then passes it to the activity's
 * moveAction.startTransfer with the flag set to true.
 */
package app.media

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyFilteredTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, SyncLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        owner.activity.moveAction.startTransfer(medias, true)
    }
}
