/*
 * Builds the empty-trash confirmation on the shared confirm layout. ConfirmClickListener mode 0 is
 * on cancel, and mode 1 is on clear, which posts "allow_delete_all" to the parent.
 */
package app.gallery.delete

import android.os.Build
import android.os.Environment
import app.fileops.canManageMedia
import app.fileops.DeviceUtils
import app.gallery.BaseAlertDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

class DeleteAllTrashDialog : BaseAlertDialogFragment() {

    override fun configureDialog(builder: DialogBuilder) {
        with(DialogConfirmBinding.inflate(layoutInflater)) {
            text.text = getString(R.string.msg_delete_all_trash_warning)
            cancel.setOnClickListener(ConfirmClickListener(this@DeleteAllTrashDialog, 0))
            positive.setText(R.string.clear)
            positive.setOnClickListener(ConfirmClickListener(this@DeleteAllTrashDialog, 1))
            if (DeviceUtils.isAndroid10OrLater()) {
                // The SDK_INT < 30 test must stay before Environment.isExternalStorageManager,
                // which exists only from API 30. On API 29 the || stops there and the clear click
                // fires.
                if (!requireContext().canManageMedia()
                    && (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())
                ) {
                    // without media management or all-files access, confirm right away
                    positive.performClick()
                }
            }
            builder.setView(root)
        }
    }
}
