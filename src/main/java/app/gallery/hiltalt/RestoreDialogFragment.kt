package app.gallery.hiltalt

import android.os.Build
import android.os.Environment
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import app.task.ImageTypeReader
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import dialogs.DialogBuilder

class RestoreDialogFragment : InjectedFragmentBaseAlt() {

    /**
     * The argument defaults to false, which selects the general warning text.
     */
    private val forOneMedia by ImageTypeReader.argument(this, false)

    override fun configureDialog(dialog: DialogBuilder) {

        val binding = DialogConfirmBinding.inflate(layoutInflater)

        binding.text.setText(if (forOneMedia) getString(R.string.msg_restore_one_warning) else
            getString(R.string.msg_restore_warning))

        binding.cancel.setOnClickListener(RestoreDialogButtonListener(this, 0))

        binding.positive.setText(R.string.restore)
        binding.positive.setOnClickListener(RestoreDialogButtonListener(this, 1))

        // On Android 11+ without media management or all-files access, the positive button is
        // clicked at once during setup. The SDK check guards Environment.isExternalStorageManager,
        // which exists only from API 30.
        if (DeviceUtils.isAndroid11OrLater() &&
            !canManageMedia(requireContext()) &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                    !Environment.isExternalStorageManager())) {
            binding.positive.performClick()
        }
        dialog.setView(binding.root)
    }

    companion object
}
