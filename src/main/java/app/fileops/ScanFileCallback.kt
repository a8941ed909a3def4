/*
 * Implements a result callback that refreshes the media index for a path. In mode 0 a true result
 * starts a media scan and reports `true` on the UI thread exactly once: either when the scanner
 * calls back, or after a 3-second fallback, whichever comes first. A false result reports `false`
 * on the UI thread. Any other mode rescans through `FileUtils.rescanPath` and ignores the value.
 */
package app.fileops

import android.media.MediaScannerConnection
import androidx.lifecycle.lifecycleScope
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ScanFileCallback(
    private val mode: Int,
    private val path: String,
    private val callback: Callback,
    private val activity: BaseGalleryActivity,
) : Callback {
    override operator fun invoke(value: Boolean) = when(mode){
        0 ->{
            if (value as Boolean) {
                val onScanned = UiDispatchAction(activity, callback, 0)
                val wasProperlyScanned = AtomicBoolean(false)
                // fallback in case the media scanner never reports back
                val rescanDeferred = activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(3000L)
                    // `getAndSet` makes this timer and the scanner callback race safely. Only the
                    // first one to flip the flag calls `onScanned`.
                    if (!wasProperlyScanned.getAndSet(true)) {
                        onScanned.invoke()
                    }
                }

                MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(path), null) { _, _ ->
                    if (!wasProperlyScanned.getAndSet(true)) {
                        // The scanner won, so the pending fallback is cancelled.
                        rescanDeferred.cancel()
                        onScanned.invoke()
                    }
                }
            } else {
                activity.runOnUiThread {
                    callback(false)
                }
            }

        }
        else ->{
            // The value is cast but not checked, so both true and false lead to the rescan.
            value as Boolean
            FileUtils.rescanPath(activity, path, UiDispatchAction(activity, callback, 5))
        }

    }

}
