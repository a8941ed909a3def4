/*
 * Handles menu picks on the settings screen. Kind 0 stores the chosen language, shows it in the
 * label and broadcasts "update_language". Every other kind stores a launch-page index and calls
 * updateLaunchPage.
 */
package app.gallery.ui2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity

class SettingsMenuListener(private val activity: SettingsActivity, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            when (kind) {
                0 -> {
                    // An unrecognised item stores an empty language, and the label below shows
                    // that as the system default.
                    prefSettings.language =
                        when (item.itemId) {
                            R.id.en -> resources.getString(R.string.english)
                            R.id.rus -> resources.getString(R.string.russian)
                            else -> ""
                        }

                    (viewBinding as ActivitySettingsBinding).langSelected.text = with(prefSettings.language) {
                        // ifEmpty returns the stored language unchanged when it is not empty.
                        ifEmpty { resources.getString(R.string.system_default) }
                    }

                    sendBroadcast("update_language")
                }

                else -> {
                    // Items map to collections 2, folders 1 and media 0, and any other item stores
                    // -1.
                    prefSettings.launchPage =
                        when (item.itemId) {
                            R.id.collections -> 2
                            R.id.folders -> 1
                            R.id.media -> 0
                            else -> -1
                        }

                    updateLaunchPage()
                }
            }
        }
        // Every item, matched or not, is reported to the PopupMenu as handled.
        return true
    }
}
