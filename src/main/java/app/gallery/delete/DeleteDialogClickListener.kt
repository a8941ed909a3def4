/*
 * Click handler for DeleteMediaDialog. Mode 0 only dismisses. Any other mode shows a progress
 * dialog and starts deleteSelection(false) in the activity's lifecycleScope, so the deletion keeps
 * running after this dialog is dismissed.
 */
package app.gallery.delete

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.ui2.BaseGalleryActivity
import app.media2.PlatformHelper
import kotlinx.coroutines.launch

class DeleteDialogClickListener(private val dialog: DeleteMediaDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(dialog) {
            when (mode) {
                0 -> {
                    dismiss()
                }
                else -> {
                    // With no attached listener this branch only dismisses. An attached listener
                    // must be a BaseGalleryActivity, or the cast throws.
                    listener?.run {
                        val activity = this as BaseGalleryActivity
                        PlatformHelper.showProgressDialog(activity)
                        activity.lifecycleScope.launch {
                            activity.deleteSelection(false)
                        }
                    }
                    dismiss()
                }
            }
        }
    }
}
