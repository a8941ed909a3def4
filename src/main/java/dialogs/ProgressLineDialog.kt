package dialogs

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.gallery.BaseAlertDialogFragment
import app.gallery.applyActivityOrientation
import app.gallery.lockCurrentOrientation
import app.util.ProgressType
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogProgressLineBinding

/**
 * Non-cancelable progress dialog shown while photos are processed.
 */
class ProgressLineDialog : BaseAlertDialogFragment() {
    var binding: DialogProgressLineBinding? = null

    /** The operation whose progress is shown (set by AppUtils.showProgressLine). */
    var progressFor: ProgressType? = null
    /**
     * Becomes true once orientation has been released, so the release runs at most once across
     * dismiss and onDestroy.
     */
    private var orientationLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationLocked = false
        // Orientation stays fixed until dismiss or onDestroy releases it, whichever runs first.
        requireActivity().lockCurrentOrientation()
    }

    override fun onDestroy() {
        binding = null
        if (!orientationLocked) {
            orientationLocked = true
            // Reached only when the dialog is destroyed without dismiss. It then restores the user
            // orientation instead of applyActivityOrientation.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
        }
        super.onDestroy()
    }

    override fun dismiss() {
        binding = null
        if (!orientationLocked) {
            orientationLocked = true
            requireActivity().applyActivityOrientation()
        }
        super.dismiss()
    }

    override fun configureDialog(builder: MaterialAlertDialogBuilder) {
        // Back press and outside touches cannot close it. Only Cancel does, which posts
        // RESULT_CANCEL, or for a copy or move "cancel_process"; their "In background" button
        // posts "process_on_background".
        isCancelable = false
        binding = DialogProgressLineBinding.inflate(layoutInflater)
        builder.setTitle(R.string.photo_processing)
            .setView(binding!!.root)
        when (progressFor) {
            ProgressType.Copy, ProgressType.Move -> builder
                .setPositiveButton(R.string.in_background, ProcessDialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel, ProcessDialogClickListener(this, 1))
            else -> builder.setNegativeButton(R.string.cancel, DialogClickListener(0, this))
        }
    }

    companion object {
        const val RESULT_CANCEL = "cancel_images_print"
    }
}
