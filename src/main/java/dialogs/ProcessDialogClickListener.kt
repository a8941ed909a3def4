/*
 * Handles the two buttons ProgressLineDialog shows for a copy or move. Kind 0 posts
 * "process_on_background" and every other kind posts "cancel_process" on the activity's fragment
 * manager; both then dismiss owner, and which is ignored.
 */
package dialogs

import android.content.DialogInterface
import android.os.Build
import android.os.Environment
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.gallery.NotificationPermissionRequest
import kotlinx.coroutines.launch

class ProcessDialogClickListener(private val owner: ProgressLineDialog, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = owner.requireActivity()
                // NotificationPermissionRequest is launched in the activity's lifecycle scope only
                // on API 33 or later and with all-files access; otherwise only the result is
                // posted.
                if (Build.VERSION.SDK_INT >= 33 && Environment.isExternalStorageManager()) {
                    activity.lifecycleScope.launch(block = NotificationPermissionRequest(activity, null))
                }
                owner.requireActivity().supportFragmentManager
                    .setFragmentResult("process_on_background", bundleOf())
                owner.dismiss()
            }
            else -> {
                owner.requireActivity().supportFragmentManager
                    .setFragmentResult("cancel_process", bundleOf())
                owner.dismiss()
            }
        }
    }
}
