/*
 * Saves each settings switch to prefSettings or prefPlayer as it changes, with the switch chosen
 * by mode. Some modes also update other views: dependent switches are enabled or disabled, and the
 * two recycle-bin position switches exclude each other. The delete-without-confirmation switch may
 * first need storage access, which is requested through the permission helper with
 * SettingsResultHandler mode 1 as the callback.
 */
package app.gallery.ui2

import android.os.Build
import android.os.Environment
import android.widget.CompoundButton

import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding

import app.fileops.DeviceUtils

class SettingsToggleListener(val activity: SettingsActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when(mode) {
            0 -> {
                activity.prefSettings.showDeleteBtn = isChecked
            }
            1 -> {
                activity.prefSettings.showMediaTypePanel = isChecked
                activity.updateMediaTypePanel(isChecked)
            }
            2 -> {
                // Hiding the bin disables the first and last position switches but leaves their
                // checked state and recyclerBenPosition unchanged.
                activity.prefSettings.showRecycleBin = isChecked
                (activity.viewBinding as ActivitySettingsBinding).isShownFirst.isEnabled = isChecked
                (activity.viewBinding as ActivitySettingsBinding).isShownLast.isEnabled = isChecked
            }
            3 -> {
                // If last was checked, unchecking it runs its mode 4 listener, which stores 0;
                // this line then stores 1, so the final value is 1.
                if (isChecked) {
                    (activity.viewBinding as ActivitySettingsBinding).isShownLast.isChecked = false
                }
                activity.prefSettings.recyclerBenPosition = if (isChecked) 1 else 0
            }
            4 -> {
                if (isChecked) {
                    (activity.viewBinding as ActivitySettingsBinding).isShownFirst.isChecked = false
                }
                // This mirrors mode 3: checking stores 2 and unchecking stores 0, including when
                // mode 3 clears this switch before storing its own 1.
                activity.prefSettings.recyclerBenPosition = if (isChecked) 2 else 0
            }
            5 -> {
                activity.prefSettings.clearSelectionAfterRename = isChecked
            }
            6 -> {
                activity.prefSettings.isMixTypes = isChecked
            }
            7 -> {
                activity.prefSettings.isRememberType = isChecked
            }
            8 -> {
                activity.prefSettings.useEmbeddedPlayer = isChecked
            }
            9 -> {
                activity.prefSettings.disablePagerGesture = isChecked
            }
            10 -> {
                activity.prefSettings.isClearSelectionAfterTransition = isChecked
            }
            11 -> {
                // While full brightness is on, the save-brightness switch is disabled, but its
                // stored value is not changed.
                activity.prefSettings.fullBrightness = isChecked
                (activity.viewBinding as ActivitySettingsBinding).isSaveBrightness.isEnabled = !isChecked
            }
            12 -> {
                activity.prefSettings.fitSmallImage = isChecked
            }
            13 -> {
                activity.prefSettings.saveBrightness = isChecked
            }
            14 -> {
                activity.prefPlayer.isAutoPlayVideo = isChecked
            }
            15 -> {
                activity.prefPlayer.isAutoPlayAudio = isChecked
            }
            16 -> {
                activity.prefSettings.isAutoHideInterface = isChecked
            }
            17 -> {
                if (isChecked) {
                    // The SDK_INT < 30 test short-circuits before isExternalStorageManager, which
                    // is an API 30 call. Without all-files access the switch is reverted and
                    // access is requested, so the preference is stored only when no request is
                    // needed.
                    if (DeviceUtils.isAndroid11OrLater() &&
                        (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())) {
                        // Unchecked until the storage permission is granted
                        (activity.viewBinding as ActivitySettingsBinding).isDeleteWithoutConfirm.isChecked = false
                        activity.getPermissionHelper().requestStoragePermission(true, SettingsResultHandler(activity, 1))
                    } else {
                        activity.prefSettings.isDeleteWithoutConfirm = true
                    }
                } else {
                    activity.prefSettings.isDeleteWithoutConfirm = false
                }
            }
            else -> {
                (activity.viewBinding as ActivitySettingsBinding).isShowDeleteBtn.isEnabled = isChecked
                // Any mode above 17 is the recycle-bin switch. It enables the delete-button switch
                // only while the bin is used, and updateDeleteLabel runs after the preference is
                // stored.
                activity.prefSettings.isUseRecycleBin = isChecked
                activity.updateDeleteLabel()
            }
        }
    }
}
