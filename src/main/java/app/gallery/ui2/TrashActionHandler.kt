/*
 * Serves as an (Any?) -> Unit callback for TrashActivity, and type sets what data means. Type 0
 * reacts to broadcast intents, type 1 posts wp_2 with a restore-all flag to the main thread, and
 * any other value ends a trash operation.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.content.Intent
import app.folders.MediaViewModel
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.activity.TrashActivity
import com.google.android.gms.internal.ads.wp_2
import threads.MainThreadHandler

class TrashActionHandler(
    private val activity: TrashActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // data must be an Intent here and a Boolean in the other branches; any other type
                // throws ClassCastException. Actions other than the two below are ignored.
                val intent = data as Intent
                when (intent.action) {
                    "select_all" -> activity.trashFragment.selectAll()
                    "update_trash" -> MediaViewModel.resetFolders(activity.trashFragment.mediaViewModel)
                }
            }

            1 -> {
                val restoreAll = data as Boolean
                MainThreadHandler.post(wp_2(restoreAll, activity))
            }

            else -> {
                // The refresh broadcasts go out only when data is true, but the progress indicator
                // is hidden in both cases.
                if (data as Boolean) {
                    sendBroadcast("update_trash")
                    sendBroadcast("update_all")
                }
                PlatformHelper.hideProgress(activity)
            }
        }
    }
}
