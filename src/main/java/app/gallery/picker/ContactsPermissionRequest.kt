/*
 * Checks contacts access before picking a contact. With access, it calls pickContact on the
 * ImageData host. Without it, a toast is shown, and the app's settings page is also opened when
 * the system would show a rationale for reading or writing contacts. The host's context must be an
 * Activity or the cast throws.
 */
package app.gallery.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import app.media.cache.ImageData
import com.easy.apps.garbebex.R
import app.gallery.MediaUtils
import toast.ToastHelper

suspend fun runContactsPermissionRequest(host: ImageData) {
    with(host) {
        val activity = context as Activity
        if (MediaUtils.ensureContactsPermission(activity)) {
            pickContact()
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial, so both cases fall to the plain toast below.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) ||
                activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS)
            ) {
                ToastHelper.makeText(
                    activity,
                    R.string.please_grant_read_contacts,
                    Toast.LENGTH_SHORT
                ).show()
                // open the app's system settings page so the permission can be granted there
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts(
                        "package",
                        activity.packageName, null
                    )
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // The settings screen opens in its own task and is kept out of the back stack
                    // and the recents list.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    )
                })
            } else {
                ToastHelper.makeText(
                    activity,
                    R.string.no_permission_to_read_contacts,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
