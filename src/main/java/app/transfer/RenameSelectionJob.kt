/*
 * Runs after a rename. When the config flag is set it calls c on the selection state. Otherwise it
 * moves the selection flag in d from the old path (primary) to the new one (secondary). It then
 * reports isSuccess, broadcasts update_all and sets observing on the MediaStoreLive instance, if
 * one exists.
 */
package app.transfer

import app.gallery.sendBroadcast
import app.media.cache.ImageData
import app.gallery.ui2.BaseGalleryActivity
import media.MediaStoreLive
import java.util.concurrent.ConcurrentHashMap

class RenameSelectionJob(
    private val renameArgs: ImageData,
    private val onComplete: (Boolean) -> Unit,
    private val isSuccess: Boolean
) {
    fun run() {
        val galleryActivity = renameArgs.source as BaseGalleryActivity
        val selectionMenu = galleryActivity.selectionMenu
        val config = galleryActivity.config

        if (config.isClearSelectionAfterRename) {
            selectionMenu.selectionState.c()
        } else {
            val from = renameArgs.primary as String
            val to = renameArgs.secondary as String
            // Carry the selection flag over from the old path to the renamed one
            @Suppress("UNCHECKED_CAST")
            val selected = selectionMenu.selectionState.d as ConcurrentHashMap<String, Boolean>
            val flag = selected[from]
            // A path with no entry leaves the map unchanged. For example, renaming /a.jpg to
            // /b.jpg with no key for /a.jpg does nothing.
            if (flag != null) {
                selected.remove(from)
                selected[to] = flag
            }
        }

        onComplete.invoke(isSuccess)
        sendBroadcast("update_all")
        MediaStoreLive.instance?.observing = true
    }
}
