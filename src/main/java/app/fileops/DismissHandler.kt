/*
 * Dialog dismiss listener that, when the owner's c is false, reports false to the pending
 * permission callback held by BaseGalleryActivity, if one is set.
 */
package app.fileops

import android.content.DialogInterface
import app.gallery.ui2.BaseGalleryActivity
import com.google.android.gms.internal.measurement.i4_2

class DismissHandler(
    val owner: i4_2
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (owner.c == false) {
            val callback = BaseGalleryActivity.pendingPermissionCallback
            if (callback != null) {
                callback.invoke(false)
            }
        }
    }

}
