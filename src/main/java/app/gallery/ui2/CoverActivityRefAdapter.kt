/*
 * Handles results delivered by mode: 0 takes a nullable path string, 1 takes a list whose first
 * element is a Uri, and any other mode shows a Media in a MediaActivity. An empty result (a null
 * path or an empty list) only hides the progress indicator. Cover loading that needs disk work is
 * launched on the IO dispatcher in the activity's lifecycle scope, so it is cancelled along with
 * the activity.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import renmero.items.Media

import com.easy.apps.garbebex.activity.CoverActivity


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import utils.UriUtils

// Function reference to a method of the bound receiver, selected by [mode]
class CoverActivityRefAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
    val mode: Int
) : kotlin.jvm.internal.j(arity, flags, owner, boundReceiver, methodName, signature), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when(mode) {
            0 -> {
                val path = o as String?
                val activity = this.receiver as CoverActivity
                if (path == null) {
                    PlatformHelper.hideProgress(activity)
                } else {
                    activity.lifecycleScope.launch(Dispatchers.IO) { LoadCoverCoroutine(path, activity).invoke(this) }
                }
            }
            1 -> {
                val list = o as List<*>
                val activity = this.receiver as CoverActivity
                if (list.isEmpty()) {
                    PlatformHelper.hideProgress(activity)
                } else {
                    // Only the first Uri is used, and any further selections are ignored.
                    val uri = list.first() as Uri
                    val path = UriUtils.getPath(activity, uri, null, null)
                    // A Uri that resolves to a file path is applied at once on the calling thread.
                    // Otherwise the Uri itself goes to LoadCoverFromUriCoroutine on the IO
                    // dispatcher.
                    if (path != null) {
                        activity.applyCover(path)
                    } else {
                        activity.lifecycleScope.launch(Dispatchers.IO) { LoadCoverFromUriCoroutine(activity, uri).invoke(this) }
                    }
                }
            }
            else -> { (this.receiver as MediaActivity).showMedia(o as Media) }
        }
    }
}
