package dialogs

// Out of the build (build-excluded.txt): only the kinds moved out of the original DialogClickListener with kind 6 (the SAF
// write-permission dialog i4_2, which does not exist) and the fallback kind (image source chooser of
// the CanHub cropper, library internals). No caller uses those kinds; DialogClickListener.kt keeps 0-5.

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.inject.VideoCallbackAdapter
import app.rename.ColorPickerDialogFragment
import app.rename.CopyConflictDialogFragment
import app.rename.GroupDialog
import app.rename.VideoPrefDialog
import app.rename.WallpaperDialog
import app.util.runInBackground
import com.google.android.gms.internal.measurement.i4_2
import picker.ImageSource

/**
 * Click listener shared by several dialogs; [kind] selects the action for [target].
 */
class DialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {

    /**
     * Only the last branch reads which. Kinds 0 to 6 ignore it.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each kind expects one target type, and a mismatch fails at the cast. Any kind outside 0
        // to 6 takes the camera-or-gallery branch.
        when (kind) {
            6 -> {
                val f = target as i4_2
                f.c = true
                (f.e as AlertDialog?)?.dismiss()
                @Suppress("UNCHECKED_CAST")
                (f.d as () -> Unit).invoke()
            }
            else -> {
                // the first item picks the camera, any other the gallery
                (target as VideoCallbackAdapter).invoke(
                    if (which == 0) ImageSource.CAMERA else ImageSource.GALLERY,
                )
            }
        }
    }
}
