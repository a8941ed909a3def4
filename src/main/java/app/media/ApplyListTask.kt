/*
 * Gets a media list by running LoadLambda on the IO dispatcher, then passes it to the activity's
 * copyAction.startTransfer with the flag set to false.
 */
package app.media

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyListTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, LoadLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        owner.activity.copyAction.startTransfer(medias, false)
    }
}
