package app.gallery.ui2

import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.media.cache.AdsWorker
import renmero.items.Media
import com.easy.apps.garbebex.R
import dialogs.ProgressDialogFragment
import util.ToastHelper

fun runMediaAction(
    media: Media,
    activity: BaseGalleryActivity,
    callback: LocalBroadcastManager,
    onResult: (Any?) -> Unit
) {
    val medias = media.collectMedia()
    // An empty list never reaches the worker: the progress dialog is hidden and a no_media toast
    // shown instead.
    if (medias.isEmpty()) {
        ProgressDialogFragment.hide(activity)
        ToastHelper.makeText(activity, R.string.no_media, Toast.LENGTH_SHORT).show()
    } else {
        AdsWorker(activity, medias).deleteMedia(DeleteMediaAction(callback, onResult, media, activity, 1))
    }
}
