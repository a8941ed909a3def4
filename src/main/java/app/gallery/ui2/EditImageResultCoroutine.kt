/*
 * Reports the edited file back to the caller as a URI with read permission granted. Once the ad
 * flow calls back, it finishes the screen through the saved-file branch of EditImageCallback (kind
 * 1).
 */
package app.gallery.ui2

import android.app.Activity
import android.content.Intent
import com.easy.apps.garbebex.activity.EditImageActivity
import app.fileops.MediaPathResolver

class EditImageResultCoroutine(
    private val activity: EditImageActivity
) {
    operator fun invoke() {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            data = MediaPathResolver.getUri(activity, activity.currentPath)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
        activity.interstitialLoader.showAd(activity) { EditImageCallback(activity, 1)(it) }
    }
}
