/*
 * Shows a dialog for path on the gallery activity when run, passing DialogType.SAF and
 * DialogCallback mode 0 to i4_2 when mode is 0, and DialogType.OTG with callback mode 1 for any
 * other mode.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import com.google.android.gms.internal.measurement.i4_2

class PermissionDialogRunnable(
    val mode: Int,
    val path: String,
    val activity: BaseGalleryActivity,
) : Runnable {
    override fun run() {
        if (mode == 0) {
            // Skips the dialog once the activity is destroyed or finishing, since run may execute
            // later.
            if (!activity.isDestroyed && !activity.isFinishing) {
                i4_2(
                    activity,
                    DialogType.SAF,
                    DialogCallback(
                        0,
                        path,
                        activity
                    )
                )
            }
        } else {
            if (!activity.isDestroyed && !activity.isFinishing) {
                i4_2(
                    activity,
                    DialogType.OTG,
                    DialogCallback(
                        1,
                        path,
                        activity
                    )
                )
            }
        }
    }
}
