/*
 * Finishes a hide or unhide. On failure, it only closes the progress dialog. On success, it
 * records the folder path's visibility, dispatches aq.v_2(5) to storeMediaSource, broadcasts
 * update_all and then closes the dialog.
 */
package app.transfer

import analytics.CodecSession
import app.gallery.sendBroadcast
import app.gallery.ui2.BaseGalleryActivity
import renmero.items.Folder
import dialogs.ProgressDialogFragment

suspend fun BaseGalleryActivity.toggleFolderVisibilityCoroutine(
    success: Boolean,
    op: CodecSession,
    shouldHide: Boolean
) {
    if (!success) {
        ProgressDialogFragment.hide(this)
        return
    }
    val hiddenFolders = prefHiddenCache
    val id = (op.data as Folder).path
    hiddenFolders.toggleVisibility(id, shouldHide)
    val mediaSource = storeMediaSource
    mediaSource.dispatch(aq.v_2(5))
    val s = "update_all"
    sendBroadcast(s)
    ProgressDialogFragment.hide(this)
}
