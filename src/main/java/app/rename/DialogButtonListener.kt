/*
 * Handles a dialog button click, with type picking the dialog: 0 is the rating dialog, 1 the
 * folder deletion dialog, and any other value the media deletion dialog, and each one gets flag.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media2.PlatformHelper
import app.gallery.BaseAlertDialogFragment
import app.gallery.delete.DeleteFolderDialog
import app.gallery.delete.DeleteMediaDialog
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.MediaLoadCoroutine
import kotlinx.coroutines.launch

class DialogButtonListener(private val owner: BaseAlertDialogFragment, private val flag: Boolean, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The owner must match the dialog that type stands for, or this cast throws
                // ClassCastException.
                owner as RateDialog
                owner.prefApp.doNotShowAgain()
                // With flag set, the whole activity closes instead of only the dialog.
                if (flag) owner.requireActivity().finish()
                else owner.dismiss()
            }

            1 -> DeleteFolderDialog.deleteFolder(owner as DeleteFolderDialog, flag)

            else -> {
                owner as DeleteMediaDialog
                // With no listener nothing is launched, but the dialog is still dismissed below.
                owner.listener?.let {
                    it as BaseGalleryActivity
                    PlatformHelper.showProgressDialog(it)
                    // The progress dialog is shown first, and the loading runs in the activity's
                    // lifecycle scope, so it goes on after this dialog is dismissed.
                    it.lifecycleScope.launch { MediaLoadCoroutine(it, flag).invoke(this) }
                }
                owner.dismiss()
            }
        }
    }
}
