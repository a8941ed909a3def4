/*
 * Runs with the deletion result. On success it notifies the trash and list observers and passes
 * the media to callback. In every case it hides the activity's progress.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.content.Intent
import app.gallery.AppUtils
import renmero.items.Media
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeleteMediaAction(val broadcastManager: LocalBroadcastManager,
                        val callback: (Media) -> Unit,
                        val media: Media,
                        val activity: BaseGalleryActivity,
                        val actionId: Int
) : (Boolean) -> Unit {

    override fun invoke(deleted: Boolean) {
        when (actionId) {
            // Action 0, used by mediaSelectTask, sends update_all with delete_medias through
            // AppUtils whether or not the deletion succeeded.
            0 -> {
                if (deleted) {
                    broadcastManager.sendBroadcast(Intent("update_trash"))
                    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
                    callback.invoke(media)
                } else {
                    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
                }
                PlatformHelper.hideProgress(activity)
            }
            else -> {
                // Other ids send plain update_trash and update_all through broadcastManager, only
                // on success and without the delete_medias extra.
                if (deleted) {
                    broadcastManager.sendBroadcast(Intent("update_trash"))
                    broadcastManager.sendBroadcast(Intent("update_all"))
                    callback.invoke(media)
                }
                PlatformHelper.hideProgress(activity)
            }
        }
    }
}
