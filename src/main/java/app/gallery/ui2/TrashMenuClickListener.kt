package app.gallery.ui2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.gallery.delete.DeleteAllTrashDialog
import app.gallery.hiltalt.RestoreAllDialogFragment
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.TrashActivity

/**
 * Items of the recycle bin's options popup (TrashClickListener kind 0): restore all or delete all,
 * each behind its confirm dialog, whose result TrashActivity acts on. An empty bin opens neither.
 */
class TrashMenuClickListener(
    private val listEmpty: Boolean,
    private val activity: TrashActivity,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (listEmpty) return true
        when (item.itemId) {
            R.id.restoreAll -> RestoreAllDialogFragment().show(activity.supportFragmentManager, "restore_all")
            R.id.deleteAll -> DeleteAllTrashDialog().show(activity.supportFragmentManager, "delete_all")
            else -> return false
        }
        return true
    }
}
