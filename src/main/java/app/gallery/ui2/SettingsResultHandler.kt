/*
 * Applies results returned to SettingsActivity, by mode: 0 is a picked backup file, 1 is a
 * storage-permission result, 2 is the image orientation, and any higher mode is the video
 * orientation.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding


import kotlinx.coroutines.launch

import toast.ToastHelper

class SettingsResultHandler(val activity: SettingsActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when(mode) {
            0 -> {
                val list = o as List<*>
                // With firstOrNull, an empty list counts as no file and shows the not-a-backup
                // toast.
                val uri = list.firstOrNull() as Uri?
                if (uri == null) { ToastHelper.makeText(activity, R.string.file_not_is_backup, 0).show() }
                else {
                    PlatformHelper.showProgress(activity, null, 6)
                    // importBackup runs in the lifecycle scope after progress is shown, so it is
                    // cancelled if the activity is destroyed.
                    activity.lifecycleScope.launch { importBackup(activity, uri) }
                }
            }
            1 -> {
                val booleanValue = o as Boolean
                // Only a grant is acted on: it re-checks the switch that SettingsToggleListener
                // mode 17 cleared before the request, and a denial leaves it off.
                if (booleanValue) (activity.viewBinding as ActivitySettingsBinding).isDeleteWithoutConfirm.isChecked = true
            }
            2 -> {
                val orientation = o as Int
                activity.prefSettings.imageOrientation = orientation
                // The label is read back from the stored preference. For example, 4 shows the
                // sensor label, and any value other than 0, 1 or 4 shows the system label.
                val i = when (activity.prefSettings.imageOrientation) {
                    0 -> R.string.landscape
                    1 -> R.string.portrait
                    4 -> R.string.sensor
                    else -> R.string.system
                }
                (activity.viewBinding as ActivitySettingsBinding).orientationValueImage.setText(i)
            }
            else -> {
                val orientation = o as Int
                activity.prefSettings.videoOrientation = orientation
                val i = when (activity.prefSettings.videoOrientation) {
                    0 -> R.string.landscape
                    1 -> R.string.portrait
                    4 -> R.string.sensor
                    else -> R.string.system
                }
                (activity.viewBinding as ActivitySettingsBinding).orientationValue.setText(i)
            }
        }
    }
}
