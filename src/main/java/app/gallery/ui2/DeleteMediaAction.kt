package app.gallery.ui2

import android.content.Intent
import app.gallery.AppUtils
import renmero.items.Media
import dialogs.ProgressDialogFragment
import g2.b_2
import progress.ProgressDialogs

/**
 * Called with whether the deletion succeeded. With actionId 0, "update_all" is sent with the
 * delete_medias extra even on failure. Other ids broadcast only on success. Every path cancels the
 * progress dialog.
 */
class DeleteMediaAction(val broadcastManager: b_2,
                        val callback: (Media) -> Unit,
                        val media: Media,
                        val activity: BaseGalleryActivity,
                        val actionId: Int
) : (Boolean) -> Unit {

    override fun invoke(deleted: Boolean) {
        when (actionId) {
            0 -> {
                if (deleted) {
                    broadcastManager.c(Intent("update_trash"))
                    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
                    // The callback runs only after both refresh broadcasts have been sent.
                    callback.invoke(media)
                } else {
                    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
                }
                ProgressDialogFragment.current
                ProgressDialogs.cancel(activity)
            }
            else -> {
                if (deleted) {
                    broadcastManager.c(Intent("update_trash"))
                    broadcastManager.c(Intent("update_all"))
                    callback.invoke(media)
                }
                ProgressDialogFragment.current
                ProgressDialogs.cancel(activity)
            }
        }
    }
}
