/*
 * Restores one media item from the trash inside the activity's lifecycle scope. It then runs
 * DeleteMediaAction with code 1 and a true result, passing on the broadcast manager and the result
 * callback.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.lifecycleScope
import app.notify.RestoreAllCoroutine
import kotlinx.coroutines.launch
import renmero.items.Media
import com.easy.apps.garbebex.R
import toast.ToastHelper

fun runMediaAction(
    media: Media,
    activity: BaseGalleryActivity,
    callback: LocalBroadcastManager,
    onResult: (Media) -> Unit
) {
    val medias = listOf(media)
    if (medias.isEmpty()) {
        PlatformHelper.hideProgress(activity)
        ToastHelper.makeText(activity, R.string.no_media, Toast.LENGTH_SHORT).show()
    } else {
        // Restores the media from the recycle bin, then reports success to DeleteMediaAction.
        activity.lifecycleScope.launch {
            with(RestoreAllCoroutine(medias, activity.trashSource)) { restoreAll() }
            // Runs only after restoreAll returns; if restoreAll throws, this line is not reached.
            DeleteMediaAction(callback, onResult, media, activity, 1)(true)
        }
    }
}
