/*
 * Routes the all-files dialog's button presses. Index 0 posts an empty "all_files_confirm" result
 * through the host's parent fragment manager and then dismisses; any other index only dismisses.
 */
package app.gallery.hilt

import android.content.DialogInterface
import androidx.core.os.bundleOf

class DialogButtonListener(private val host: GrantAllFilesDialog, private val index: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which : Int) {
        when (index) {
            0 -> {
                // tell the caller that the user confirmed, then close the dialog
                val result = bundleOf()
                host.parentFragmentManager.setFragmentResult("all_files_confirm", result)
                host.dismiss()
            }
            else -> {
                host.dismiss()
            }
        }
    }
}
