/*
 * Click handler for the trash screen, where kind picks the action. Kind 0 opens the trash popup
 * menu, kind 1 closes the activity, kind 2 starts the search action mode, and any other kind opens
 * the media sort dialog.
 */
package app.gallery.ui2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.iterator
import app.gallery2.SortDialog
import app.gallery2.SourceType
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.TrashActivity

class TrashClickListener(
    private val activity: TrashActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val listEmpty = activity.trashFragment.viewModel.folders.isEmpty()
                val appCompatImageView = v
                val popupMenu = PopupMenu(activity, appCompatImageView, Gravity.TOP)
                activity.menuInflater.inflate(R.menu.trash_menu, popupMenu.menu)
                popupMenu.setForceShowIcon(true)
                popupMenu.menu.findItem(R.id.restoreAll)?.icon?.setTint(activity.getColor(R.color.color_accent))
                popupMenu.menu.findItem(R.id.deleteAll)?.icon?.setTint(activity.getColor(R.color.red_400))
                // Runs after the accent and red tints, so with no folders every icon, those two
                // included, ends up in the secondary text color. listEmpty is also passed on to
                // the menu's click listener.
                if (listEmpty) {
                    for (item in popupMenu.menu) {
                        item.icon?.setTint(activity.getColor(R.color.text_color_secondary))
                    }
                }
                popupMenu.setOnMenuItemClickListener(TrashMenuClickListener(listEmpty, activity))
                popupMenu.show()
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                val helper = activity.searchMenuPlugin
                // startSupportActionMode may return null, and that result is stored on the helper
                // as it is.
                helper.actionMode =
                    helper.activity.delegate.startSupportActionMode(helper.filterObserver)
            }

            else -> {
                SortDialog.factory.showSortingDialog(SourceType.Media, activity.supportFragmentManager, null)
            }
        }
    }

}
