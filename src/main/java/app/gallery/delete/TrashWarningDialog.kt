/*
 * Warns the user before media is deleted from the trash, with one text for a single item and
 * another for several. Confirming publishes an empty "allow_delete" result on the parent fragment
 * manager and then dismisses, so the caller must listen for that key; cancel only dismisses. On
 * Android 11 or later, checkForPermission can press confirm itself while the view is being built.
 */
package app.gallery.delete

import android.os.Build
import android.os.Environment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import app.gallery.BaseAlertDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

class TrashWarningDialog : BaseAlertDialogFragment() {
    /**
     * The argument is read on each access; missing arguments or a missing key count as several
     * items.
     */
    private val forOneMedia: Boolean
        get() = arguments?.getBoolean("forOneMedia", false) ?: false

    override fun configureDialog(builder: DialogBuilder) {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        binding.text.text = if (forOneMedia) {
            getString(R.string.msg_delete_trash_one_warning)
        } else {
            getString(R.string.msg_delete_trash_warning)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.positive.setText(R.string.delete)
        binding.positive.setOnClickListener {
            // The result bundle is empty; the key alone signals consent.
            parentFragmentManager.setFragmentResult("allow_delete", bundleOf())
            dismiss()
        }
        checkForPermission(binding)
        builder.setView(binding.root)
    }

    private fun checkForPermission(binding: DialogConfirmBinding) {
        if (DeviceUtils.isAndroid11OrLater()) {
            val context = requireContext()
            val hasPermission = context.canManageMedia()
            if (!hasPermission) {
                // The SDK check comes first because isExternalStorageManager exists only from API
                // level R. Without media-management rights or all-files access, confirm is pressed
                // without waiting for the user.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
                    binding.positive.performClick()
                }
            }
        }
    }

    companion object {
        /** Shows the warning; forOneMedia picks the text for one item or for several. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, forOneMedia: Boolean) {
            TrashWarningDialog().apply { arguments = bundleOf("forOneMedia" to forOneMedia) }
                .show(fragmentManager, "delete_trash_media")
        }

        /**
         * Another name for show, with the same arguments and behavior.
         */
        @JvmStatic
        fun showDeleteTrashDialog(fragmentManager: FragmentManager, forOneMedia: Boolean) = show(fragmentManager, forOneMedia)
    }
}
