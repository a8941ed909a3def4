package dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.rename.ColorPickerDialogFragment
import app.rename.CopyConflictDialogFragment
import app.rename.GroupDialog
import app.rename.VideoPrefDialog
import app.rename.WallpaperDialog
import app.media2.PlatformHelper

/**
 * Click listener shared by several dialogs; [kind] selects the action for [target].
 */
class DialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {

    /**
     * Kinds 0 to 5 ignore which.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each kind expects one target type, and a mismatch fails at the cast. Kind 6 and the
        // camera-or-gallery fallback are kept out of the build in DialogClickListenerUnusedKinds.kt.
        when (kind) {
            0 -> {
                val f = target as ProgressLineDialog
                // Posted on the activity's manager, not the parent's, with an empty bundle, before
                // the dialog is dismissed.
                f.requireActivity().supportFragmentManager
                    .setFragmentResult(ProgressLineDialog.RESULT_CANCEL, bundleOf())
                f.dismiss()
            }
            1 -> {
                val f = target as ColorPickerDialogFragment
                f.dismiss()
            }
            2 -> {
                val f = target as CopyConflictDialogFragment
                PlatformHelper.runInBackground(f.requireActivity())
                // Listeners for "conflict_strategy" get an empty bundle, so only the key carries
                // meaning.
                f.parentFragmentManager
                    .setFragmentResult("conflict_strategy", bundleOf())
                f.dismiss()
            }
            3 -> {
                val f = target as GroupDialog
                f.dismiss()
            }
            4 -> {
                val f = target as VideoPrefDialog
                // Posted before dismiss, so the listener runs while the dialog is still attached.
                f.parentFragmentManager
                    .setFragmentResult("video_pref_changed", bundleOf())
                f.dismiss()
            }
            5 -> {
                val f = target as WallpaperDialog
                f.dismiss()
            }
        }
    }
}
