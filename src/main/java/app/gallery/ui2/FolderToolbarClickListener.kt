/*
 * Handles taps on the folder screen's toolbar views, with the action fixed by the constructor's
 * kind. Kind 0 renames the folder, 1 starts search, 2 sorts, 3 opens the overflow menu, 4 closes
 * the screen, and any other kind picks a cover.
 */
package app.gallery.ui2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import app.billing.PremiumChecker
import app.gallery2.SortDialog
import app.gallery2.SourceType
import app.rename.RenameFolderDialog
import app.dispatch3.MultiCallback
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity

class FolderToolbarClickListener(
    private val activity: FolderActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val folder = activity.folder
                val fragmentManager = activity.supportFragmentManager
                val dialog = RenameFolderDialog()
                // The folder is passed in its string form under "folder", and the dialog is tagged
                // "set_name".
                dialog.arguments = bundleOf("folder" to folder.toString())
                dialog.show(fragmentManager, "set_name")
            }

            1 -> {
                val sc = activity.searchMenuPlugin
                val cb = sc.filterObserver
                // The returned mode, which may be null, is stored on the search plugin.
                sc.actionMode = sc.activity.startSupportActionMode(cb)
            }

            // The sort settings shown are scoped to this folder's path.
            2 -> SortDialog.factory.showSortingDialog(SourceType.Media, activity.supportFragmentManager, activity.folder.path)
            3 -> {
                val popupMenu = PopupMenu(activity, view, Gravity.BOTTOM)
                activity.menuInflater.inflate(R.menu.folder_menu, popupMenu.menu)
                val premial = popupMenu.menu.findItem(R.id.premium)
                // The premium entry is hidden for users who already have premium; a menu without
                // that item is left as is.
                if (premial != null) premial.isVisible = !PremiumChecker.isPremium()
                popupMenu.setForceShowIcon(true)
                // Every menu item click goes to MultiCallback with selector 12.
                popupMenu.setOnMenuItemClickListener(MultiCallback(12, activity))
                popupMenu.show()
            }

            4 -> activity.finish()
            else -> activity.pickCover()
        }
    }
}
