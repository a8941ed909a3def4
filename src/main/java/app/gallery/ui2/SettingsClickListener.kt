/*
 * Handles settings screen clicks by an action code fixed at construction. Action 0 goes back, 1
 * and 2 show an orientation menu, and 3 launches a picker. Actions 4 and 5 show a progress dialog
 * and start backup export or cache clearing. Action 6 and the default branch show the language and
 * launch-page menus, and 7 shows a checkbox popup that edits the forced media types. Menu choices
 * are passed to SettingsResultHandler or SettingsMenuListener, which act on them.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import android.content.pm.ActivityInfo
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import com.easy.apps.garbebex.databinding.PopupTypesBinding
import kotlinx.coroutines.launch

class SettingsClickListener(
    private val activity: SettingsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // Actions 1 and 2 inflate the same menu; the choice goes to SettingsResultHandler 2
                // (image viewer) or 3 (video viewer).
                val menuAction = SettingsResultHandler(activity, 2)
                // view!! requires a non-null clicked view for actions 1 and 2, because the popup
                // is anchored below it.
                val popup = PopupMenu(activity, view!!, Gravity.BOTTOM)
                activity.menuInflater.inflate(R.menu.menu_video_orientation, popup.menu)
                // Each item id is mapped to an ActivityInfo orientation before the handler
                // receives it, and returning true marks the click as consumed.
                popup.setOnMenuItemClickListener { item -> menuAction(orientationOf(item.itemId)); true }
                popup.show()
            }
            2 -> {
                val menuAction = SettingsResultHandler(activity, 3)
                val popup = PopupMenu(activity, view!!, Gravity.BOTTOM)
                activity.menuInflater.inflate(R.menu.menu_video_orientation, popup.menu)
                popup.setOnMenuItemClickListener { item -> menuAction(orientationOf(item.itemId)); true }
                popup.show()
            }
            3 -> activity.pressBackHandler.launchPicker(null, false)
            4 -> {
                PlatformHelper.showProgressDialog(activity)
                // Launched on lifecycleScope, so the work is cancelled when the activity is
                // destroyed.
                activity.lifecycleScope.launch {
                    backupExportTask(activity)
                }
            }
            5 -> {
                PlatformHelper.showProgressDialog(activity)
                activity.lifecycleScope.launch {
                    cacheClearTask(activity)
                }
            }
            6 -> {
                val menuView = activity.viewBinding as ActivitySettingsBinding
                // Anchored on the language title rather than the clicked view, so a null view does
                // no harm here.
                val popup = PopupMenu(activity, menuView.langTitle, Gravity.BOTTOM)
                activity.menuInflater.inflate(R.menu.menu_lang, popup.menu)
                popup.setOnMenuItemClickListener(SettingsMenuListener(activity, 0))
                popup.show()
            }
            7 -> {
                val menuView = activity.viewBinding as ActivitySettingsBinding
                // The arrow turns 90 degrees while the popup is open and turns back to 0 on
                // dismiss.
                menuView.typeForceArrow.animate().rotation(90f).start()
                val viewModel = activity.prefSettings
                val popupView = PopupTypesBinding.inflate(activity.layoutInflater)
                // The checkboxes start from the stored selection, and types not in it are left as
                // inflated.
                viewModel.forceSelectedTypes.forEach {
                    when (it) {
                        Media.Type.IMAGE -> popupView.images.isChecked = true
                        Media.Type.VIDEO -> popupView.videos.isChecked = true
                        Media.Type.AUDIO -> popupView.audios.isChecked = true
                    }
                }
                // -2 is WRAP_CONTENT for both width and height, so the popup sizes to its
                // checkboxes; being focusable lets it take key input such as back.
                PopupWindow(popupView.root, -2, -2).apply {
                    isFocusable = true
                    setOnDismissListener {
                        menuView.typeForceArrow.animate().rotation(0f).start()
                        val currentViewModel = activity.prefSettings
                        // The selection is saved only on dismiss. For example, with images and
                        // audios checked, the filter keeps two pairs and the map yields [IMAGE,
                        // AUDIO] in the pair order.
                        currentViewModel.forceSelectedTypes = setOf(
                            popupView.images.isChecked to Media.Type.IMAGE,
                            popupView.videos.isChecked to Media.Type.VIDEO,
                            popupView.audios.isChecked to Media.Type.AUDIO
                        )
                            .filter { it.first }
                            .map { it.second }
                        // Called only after the new selection has been stored.
                        activity.updateForceTypes()
                    }
                    // Zero offsets with Gravity.START line the popup's start edge up with the
                    // title, directly below it.
                    this.showAsDropDown(
                        (activity.viewBinding as ActivitySettingsBinding).selectTypesForceTitle, 0, 0, Gravity.START
                    )
                }
            }
            else -> {
                // Reached for any action code not listed above, including negative values.
                val menuView = activity.viewBinding as ActivitySettingsBinding
                val popup = PopupMenu(activity, menuView.launchPageTitle, Gravity.BOTTOM)
                activity.menuInflater.inflate(R.menu.menu_launch_page, popup.menu)
                popup.setOnMenuItemClickListener(SettingsMenuListener(activity, 1))
                popup.show()
            }
        }
    }
}

/** Screen orientation (ActivityInfo value) of an item of menu_video_orientation. */
private fun orientationOf(itemId: Int): Int = when (itemId) {
    // Any other id gives SCREEN_ORIENTATION_UNSPECIFIED, which leaves the choice to the system.
    R.id.landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    R.id.portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    R.id.sensor -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
