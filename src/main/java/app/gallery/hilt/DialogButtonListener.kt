package app.gallery.hilt

import android.content.DialogInterface
import util.BundleUtils

/**
 * The button pressed is decided by index, not by which. Only index 0 posts the "all_files_confirm"
 * result.
 */
class DialogButtonListener(private val host: GrantAllFilesDialog, private val index: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which : Int) {
        when (index) {
            0 -> {
                // tell the caller that the user confirmed, then close the dialog
                val result = BundleUtils.emptyBundle()
                host.parentFragmentManager.d0(result, "all_files_confirm")
                host.s(false, false)
            }
            else -> {
                host.s(false, false)
            }
        }
    }
}
