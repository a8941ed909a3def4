/*
 * Gets media by running ClearLambda on the IO dispatcher, clears the selection, then prints the
 * list through the activity.
 */
package app.media

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCheckTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, ClearLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        // The selection is cleared before the type check, so it is gone even when nothing is
        // printed.
        owner.selection.clearSelection()
        // Printing only goes ahead when every selected item is an image
        medias.forEach { media ->
            if (media.type != Media.Type.IMAGE) return
        }
        // The return inside the inline forEach exits run() itself, so this line runs only if no
        // item failed the check; an empty list also gets here.
        owner.activity.printImages(medias)
    }
}
