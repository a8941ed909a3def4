/*
 * Receives a Boolean permission result: true runs the granted callback, and false shows the
 * no-storage-permissions toast. Mode 0 and every other mode run identical branches.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.R

import toast.ToastHelper

class PermissionResultHandler(val granted: () -> Unit, val activity: BaseGalleryActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(o1: Any?) {
        val booleanValue = o1 as Boolean
        when(mode) {
            0 -> { if (booleanValue) granted.invoke() else ToastHelper.makeText(activity, R.string.no_storage_permissions, 0).show() }
            else -> { if (booleanValue) granted.invoke() else ToastHelper.makeText(activity, R.string.no_storage_permissions, 0).show() }
        }
    }
}
