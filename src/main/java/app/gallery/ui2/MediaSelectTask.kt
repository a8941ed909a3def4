/*
 * Deletes one media through MediaDeleter, passing a DeleteMediaAction with action 0. A null media
 * hides the progress and shows the no_media toast instead.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import app.transfer.MediaDeleter
import renmero.items.Media
import com.easy.apps.garbebex.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import toast.ToastHelper

suspend fun mediaSelectTask(
    media: Media,
    activity: BaseGalleryActivity,
    broadcastManager: LocalBroadcastManager,
    callback: (Media) -> Unit
) {
    val selected = listOfNotNull(media)
    // The list is empty only when media is null, so the selection holds 0 or 1 items.
    if (selected.isEmpty()) {
        PlatformHelper.hideProgress(activity)
        ToastHelper.fromRes(activity, R.string.no_media, 0).show()
        return
    }
    MediaDeleter(activity, selected, false).delete(
        DeleteMediaAction(broadcastManager, callback, media, activity, 0)
    )
}
