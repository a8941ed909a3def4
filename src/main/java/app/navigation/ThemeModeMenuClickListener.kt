/*
 * Click handler that rotates an arrow and opens one of two popup menus anchored under a title
 * view. It wires a PopupDismissListener and a ThemeModeMenuListener for each menu, so dismissal
 * and item choice are handled by those classes. Mode 0 sets up the theme menu. Every other mode
 * sets up the mode menu and passes 1 to both listeners.
 */
package app.navigation

import android.view.View
import androidx.appcompat.widget.PopupMenu
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R

// Mode 0 shows the theme menu under the theme title, any other mode shows the mode menu under the mode title.
class ThemeModeMenuClickListener(
    private val mode: Int,
    private val prefSettings: PrefSettings,
    private val owner: MainBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val binding = owner.binding
                val themeArrow = binding.themeArrow
                val viewPropertyAnimator = themeArrow.animate()
                // The arrow turns to 90 degrees when the menu opens, and nothing here turns it
                // back; the dismiss listener gets the same index.
                viewPropertyAnimator.rotation(90f).start()
                val anchorView = binding.themeTitle
                val activity = owner.activity
                // The third argument is the popup's gravity relative to the anchor view.
                val popupMenu = PopupMenu(activity, anchorView, 80)
                val inf = activity.getMenuInflater()
                inf.inflate(R.menu.menu_theme, popupMenu.menu)
                val themePopupMenuDismissListener = PopupDismissListener(owner, 0)
                popupMenu.setOnDismissListener(themePopupMenuDismissListener)
                // Both listeners get the literal 0 here. The else branch passes 1 rather than its
                // own mode, so modes 2 and above act like 1.
                val themeElementOnMenuItemClickListener = ThemeModeMenuListener(0, prefSettings, owner)
                popupMenu.setOnMenuItemClickListener(themeElementOnMenuItemClickListener)
                popupMenu.show()
            }
            else -> {
                val modeArrow = owner.binding.modeArrow
                val viewPropertyAnimator = modeArrow.animate()
                viewPropertyAnimator.rotation(90f).start()
                val anchorView = owner.binding.modeTitle
                val activity = owner.activity
                val popupMenu = PopupMenu(activity, anchorView, 80)
                val inf = activity.getMenuInflater()
                inf.inflate(R.menu.menu_mode, popupMenu.menu)
                val dismissListener = PopupDismissListener(owner, 1)
                popupMenu.setOnDismissListener(dismissListener)
                val itemClickListener = ThemeModeMenuListener(1, prefSettings, owner)
                popupMenu.setOnMenuItemClickListener(itemClickListener)
                popupMenu.show()
            }
        }
    }
}
