/*
 * A no-argument callback that runs one of four dialog actions on target, chosen by kind, and fails
 * at the cast if target has the wrong type. Kind 0 dismisses the activity's "progress" dialog, 1
 * republishes scanned media, 2 deepens a SaveMediaDialog's dim, and any other kind stops a dialog
 * dimming while another dialog is showing.
 */
package dialogs

import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.clusters.MediaScanController
import app.rename.SaveMediaDialog

class DialogAction(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Does nothing when no fragment has this tag or when it is not a DialogFragment.
            0 -> (target as FragmentActivity).supportFragmentManager.findFragmentByTag("progress")?.let { (it as? DialogFragment)?.dismiss() }
            1 -> {
                target as MediaScanController

                // publish the scanned list only when it holds more items than the current value
                if (target.scannedMedia.size > (target.mediaLiveData.value?.size ?: 0)) {
                    target.mediaLiveData.postValue(target.scannedMedia)
                }
            }
            2 -> { (target as SaveMediaDialog).dialog?.window?.setDimAmount(0.91f) }
            else -> {
                target as DialogFragment
                // Counts only other resumed DialogFragments, because target itself is excluded by
                // identity.
                val anyDialogVisible = target.requireActivity().supportFragmentManager
                    .fragments.any { it !== target && it is DialogFragment && it.isResumed }

                if (anyDialogVisible) {
                    // Only this window stops dimming, so the screen is not dimmed twice.
                    target.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }
}
