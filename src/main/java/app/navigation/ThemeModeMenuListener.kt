/*
 * Applies a popup menu choice to settings: kind 0 sets the theme, and any other kind sets the
 * mode. Each branch then posts a FolderRepository task to the presenter's handler and dismisses
 * the presenter; returning true marks the click as handled.
 */
package app.navigation

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R

class ThemeModeMenuListener(
    private val kind: Int,
    private val settings: PrefSettings,
    private val presenter: MainBinding
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // Dark maps to 1, light to 0, and any other item to 2.
                settings.theme = (
                    when (item.itemId) {
                        R.id.theme_dark -> 1
                        R.id.theme_light -> 0
                        else -> 2
                    }
                )
                presenter.handler.post(
                    FolderRepository(1, settings, presenter)
                )
                presenter.dismiss()
            }
            else -> {
                settings.mode = (
                    when (item.itemId) {
                        // Default maps to 1, without tabs to 2, and any other item to 3; this
                        // branch posts FolderRepository with 0, the theme branch with 1.
                        R.id.mode_default -> 1
                        R.id.mode_without_tabs -> 2
                        else -> 3
                    }
                )
                presenter.handler.post(
                    FolderRepository(0, settings, presenter)
                )
                presenter.dismiss()
            }
        }
        return true
    }
}
