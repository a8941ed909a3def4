/*
 * When run, launches a PendingIntent's IntentSender through the host's launcher. Both index values
 * build the same request, with no fill-in intent and a zero flag mask and zero flag values. The
 * launcher is cast to accept an IntentSenderRequest.
 */
package app.gallery.picker

import android.app.PendingIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.media.cache.ImageData

class ContentRequestRunnable (
    private val host: ImageData,
    private val pendingIntent: PendingIntent,
    private val index: Int
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val intentSender = pendingIntent.intentSender
                val request = IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build()
                (host.launcher as ActivityResultLauncher<IntentSenderRequest>).launch(request, null)
            }
            else -> {
                val intentSender = pendingIntent.intentSender
                val request = IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build()
                (host.launcher as ActivityResultLauncher<IntentSenderRequest>).launch(request, null)
            }
        }
    }
}
