/*
 * Gets media by running ResetLambda on the IO dispatcher and shows a MediaBottomSheet for the
 * first item only; an empty list shows nothing.
 */
package app.media

import renmero.items.Media
import app.gallery2.MediaBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenMediaTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, ResetLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        medias.firstOrNull()?.let { media ->
            MediaBottomSheet.show(media, owner.activity.supportFragmentManager)
        }
    }
}
