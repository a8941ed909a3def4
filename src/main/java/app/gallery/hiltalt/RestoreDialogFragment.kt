/*
 * Builds a restore confirmation whose warning text depends on a forOneMedia argument. Cancel only
 * dismisses. Restore posts an empty "allow_restore" result to the parent fragment manager and
 * dismisses. The companion's show stores the flag in arguments and shows the fragment under the
 * tag "restore_media"; showRestoreMediaDialog only forwards to it.
 */
package app.gallery.hiltalt

import android.os.Build
import android.os.Environment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

class RestoreDialogFragment : InjectedFragmentBaseAlt() {

    /**
     * Read from arguments on every access. Missing arguments or a missing key give false, which
     * picks the warning for several items.
     */
    private val forOneMedia: Boolean
        get() = arguments?.getBoolean("forOneMedia", false) ?: false

    override fun configureDialog(dialog: DialogBuilder) {

        val binding = DialogConfirmBinding.inflate(layoutInflater)

        binding.text.setText(if (forOneMedia) getString(R.string.msg_restore_one_warning) else
            getString(R.string.msg_restore_warning))

        binding.cancel.setOnClickListener(RestoreDialogButtonListener(this, 0))

        binding.positive.setText(R.string.restore)
        binding.positive.setOnClickListener(RestoreDialogButtonListener(this, 1))

        // On Android 11 or later, if canManageMedia is false and the app is not an external
        // storage manager, Restore is clicked while the view is still being built. So the result
        // is posted and dismiss is requested before the dialog appears.
        if (DeviceUtils.isAndroid11OrLater() &&
            !requireContext().canManageMedia() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                    !Environment.isExternalStorageManager())) {
            binding.positive.performClick()
        }
        dialog.setView(binding.root)
    }

    companion object {
        /** Shows the warning; forOneMedia picks the text for one item or for several. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, forOneMedia: Boolean) {
            // The flag goes into arguments, which survive fragment recreation, so configureDialog
            // reads it back from there instead of from a field.
            RestoreDialogFragment().apply { arguments = bundleOf("forOneMedia" to forOneMedia) }
                .show(fragmentManager, "restore_media")
        }

        @JvmStatic
        fun showRestoreMediaDialog(fragmentManager: FragmentManager, forOneMedia: Boolean) = show(fragmentManager, forOneMedia)
    }
}
