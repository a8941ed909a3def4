/*
 * Opens a folder's media. Mode 0 clears the selection only when the clear-after-transition setting
 * is on and passes false to processFolderMedia, while any other mode always clears it and passes
 * true.
 */
package app.gallery.ui2

import renmero.items.Folder
import renmero.items.Media

class FolderOpenAction(val activity: BaseGalleryActivity, val folder: Folder, val mediaList: List<Media>, val mode: Int) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> {
                if (activity.prefSettings.isClearSelectionAfterTransition) activity.selectablePlugin.selection.clear()
                activity.processFolderMedia(folder, mediaList, false)
            }
            else -> {
                activity.selectablePlugin.selection.clear()
                activity.processFolderMedia(folder, mediaList, true)
            }
        }
    }
}
