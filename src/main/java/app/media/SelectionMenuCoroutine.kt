/*
 * Refreshes the selection action mode: it gathers the selected media on the IO dispatcher, then
 * updates the favorite icon and the title.
 */
package app.media

import com.easy.apps.garbebex.R
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionMenuCoroutine(
    private val controller: SelectionMenuController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val selectedMedia =
            withContext(Dispatchers.IO) {
                controller.selectedMedia()
            }

        controller.updateFavoriteIcon(selectedMedia)

        controller.actionMode?.setTitle(
            controller.buildSelectionSummary(selectedMedia)
        )

        // Returning early keeps print disabled for an empty selection, because all() below would
        // return true for an empty list.
        if (selectedMedia.isEmpty()) {
            controller.setMenuItemEnabled(R.id.print, false)
            return
        }

        val canPrint =
            withContext(Dispatchers.IO) {
                // Print is enabled only when every selected item is an image.
                selectedMedia.all { it.type == Media.Type.IMAGE }
            }

        controller.setMenuItemEnabled(R.id.print, canPrint)
    }
}
