/*
 * Runs the follow-up to a yes/no answer, chosen by index. Index 0 opens folder selection for a
 * copy or move; any other index shows the delete dialog. The host must match the index, a
 * MediaTransferLauncher for 0 and a SelectionMenuController otherwise, or the cast throws. A false
 * answer does nothing, and the result is always Unit.
 */
package app.gallery.picker

import android.content.Intent
import androidx.core.os.bundleOf
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderSelectActivity
import app.gallery.delete.DeleteMediaDialog
import app.media.SelectionMenuController

class ActionCallback(
    private val index: Int,
    private val host: Any,
    private val move: Boolean
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                p1 as Boolean
                val transferLauncher = host as MediaTransferLauncher
                if (p1) {
                    with(transferLauncher.activity) {
                        val intent = Intent(this, FolderSelectActivity::class.java)
                        // Here the move flag only picks the title: move_to when true, copy_to when
                        // false.
                        val string = resources.getString(if (move) R.string.move_to else R.string.copy_to)
                        intent.putExtra("title", string)
                        transferLauncher.launcher.launch(intent, null)
                    }
                }
            }
            else -> {
                p1 as Boolean
                val selectionMenuController = host as SelectionMenuController
                if (p1) {
                    val fragmentManager = selectionMenuController.activity.supportFragmentManager
                    val dialog = DeleteMediaDialog()
                    // In this branch the move flag is passed on as "isHiddenMedias".
                    dialog.arguments = bundleOf("isHiddenMedias" to move)
                    dialog.show(fragmentManager, "delete_media")
                }
            }
        }
        return Unit
    }
}
