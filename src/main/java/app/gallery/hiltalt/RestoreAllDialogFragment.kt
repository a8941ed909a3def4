/*
 * Builds the view for the restore-all confirmation. Cancel only dismisses. Restore posts an empty
 * "allow_restore_all" result to the parent fragment manager and then dismisses.
 */
package app.gallery.hiltalt

import android.os.Build
import android.os.Environment
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

class RestoreAllDialogFragment : InjectedFragmentBase() {

    override fun configureDialog(dialog: DialogBuilder) {

        val binding = DialogConfirmBinding.inflate(layoutInflater)

        binding.text.setText(getString(R.string.msg_restore_all_warning))

        binding.cancel.setOnClickListener(RestoreAllDialogButtonListener(this, 0))

        binding.positive.setText(R.string.restore)
        binding.positive.setOnClickListener(RestoreAllDialogButtonListener(this, 1))

        // On Android 11 or later, if canManageMedia is false and the app is not an external
        // storage manager, Restore is clicked while the view is still being set up. The result is
        // then posted before the dialog shows.
        if (DeviceUtils.isAndroid11OrLater() &&
            !requireContext().canManageMedia() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager())
        ) {
            binding.positive.performClick()
        }
        dialog.setView(binding.root)
    }
}
