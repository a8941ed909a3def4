/*
 * Shows the unknown-error toast and then reports `false` to the optional callback. Every `mode`
 * value takes an identical path. The toast needs a looper thread, so this runnable is meant to be
 * posted to the UI thread.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import com.easy.apps.garbebex.R
import android.widget.Toast

class ErrorToastRunnable2(
    private val activity: BaseGalleryActivity,
    private val callback: Callback?,
    private val mode: Int
) : Runnable {
    override fun run() {
        when(mode){
            0  ->{
                Toast.makeText(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                // When the callback is null, only the toast is shown.
                callback?.invoke(false)
            }
            1 ->{
                Toast.makeText(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                callback?.invoke(false)
            }
            else ->{
                Toast.makeText(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                callback?.invoke(false)
            }
        }
    }
}
