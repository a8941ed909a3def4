package app.gallery.delete

import android.os.Build
import android.os.Environment
import app.dialog.DialogBuilder
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import app.task.ImageTypeReader
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

class TrashWarningDialog : ConfirmDialogBase() {
    /**
     * Defaults to false, which shows the message for several items.
     */
    private val forOneMedia by ImageTypeReader.argument(this, false)
    override fun buildDialog(builder: DialogBuilder) {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        binding.text.text = if (forOneMedia) {
            getString(R.string.msg_delete_trash_one_warning)
        } else {
            getString(R.string.msg_delete_trash_warning)
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.positive.setText(R.string.delete)
        binding.positive.setOnClickListener {
            parentFragmentManager.d0(
                dp.f_2.c(),
                "allow_delete"
            )
            dismiss()
        }
        // May confirm the dialog immediately, before the user sees it.
        checkForPermission(binding)
        builder.setView(binding.root)
    }

    private fun checkForPermission(binding: DialogConfirmBinding) {
        if (DeviceUtils.isAndroid11OrLater()) {
            val context = requireContext()
            val hasPermission = canManageMedia(context)
            if (!hasPermission) {
                // On Android 11+, without media-management permission and all-files access, the
                // dialog confirms itself. The SDK check guards isExternalStorageManager, which
                // exists only from API 30.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
                    binding.positive.performClick()
                }
            }
        }
    }

    companion object {
    }
}
