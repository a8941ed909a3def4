package app.gallery.picker

import android.content.Intent
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderSelectActivity
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import app.gallery.delete.DeleteMediaDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.media.SelectionMenuController
import pages.loadPageFolder

/**
 * index decides what invoke does and what host and p1 must be; a wrong pairing throws
 * ClassCastException. move means something different in each branch.
 */
class ActionCallback(
    private val index: Int,
    private val host: Any,
    private val move: Boolean
) : (Any) -> Any {
    /**
     * Always uses index 1, so host must be a CoroutineScope and p1 a PageFolderFragmentBinding.
     */
    constructor(move: Boolean, host: CoroutineScope) : this(index = 1, host = host, move)
    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                p1 as Boolean
                val transferLauncher = host as MediaTransferLauncher
                // When p1 is false nothing happens. Otherwise the folder picker opens, titled for
                // a move or a copy.
                if (p1) {
                    with(transferLauncher.activity) {
                        val intent = Intent(this, FolderSelectActivity::class.java)
                        val string = resources.getString(if (move) R.string.move_to else R.string.copy_to)
                        intent.putExtra("title", string)
                        transferLauncher.launcher.launch(intent, null)
                    }
                }
            }
            1 -> {
                p1 as PageFolderFragmentBinding
                val coroutineScope = host as CoroutineScope

                // Reloads only for a copy, and only while the scope is still active.
                if (!move && coroutineScope.isActive) {
                    coroutineScope.launch {
                        loadPageFolder(p1)
                    }
                }
            }
            else -> {
                p1 as Boolean
                val selectionMenuController = host as SelectionMenuController
                if (p1) {
                    val fragmentManager = selectionMenuController.activity.supportFragmentManager
                    val dialog = DeleteMediaDialog()
                    // In this branch move is passed on as the dialog's hidden-media flag.
                    dialog.isHiddenMediasDelegate = move
                    dialog.w(fragmentManager, "delete_media")
                }
            }
        }
        return Unit
    }
}
