package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import com.easy.apps.garbebex.R
import toast.makeToast

class ErrorToastRunnable2(
    private val activity: BaseGalleryActivity,
    private val callback: Callback?,
    private val mode: Int
) : Runnable {
    /**
     * Every mode shows the same toast and reports false. With a null callback only the toast
     * appears.
     */
    override fun run() {
        when(mode){
            0  ->{
                activity.makeToast(R.string.unknown_error_occurred, 0).show()
                callback?.invoke(false)
            }
            1 ->{
                activity.makeToast(R.string.unknown_error_occurred, 0).show()
                callback?.invoke(false)
            }
            else ->{
                activity.makeToast(R.string.unknown_error_occurred, 0).show()
                callback?.invoke(false)
            }
        }
    }
}
