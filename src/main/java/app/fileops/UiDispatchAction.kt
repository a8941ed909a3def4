/*
 * Implements a `Supplier` that posts `callback(true)` to the activity's UI thread. Every `mode`
 * branch is identical, so the mode passed by a caller does not change the outcome. Callers use
 * this to return a success result on the UI thread after background work finishes.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity

class UiDispatchAction(
    private val activity: BaseGalleryActivity,
    private val callback: Callback,
    private val mode: Int
) : Supplier {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                activity.runOnUiThread { callback.invoke(true) }
            }
            1 -> {
                activity.runOnUiThread { callback.invoke(true) }
            }
            2 -> {
                activity.runOnUiThread { callback(true) }
            }
            3 -> {
                activity.runOnUiThread { callback(true) }
            }
            4 -> {
                activity.runOnUiThread { callback(true) }
            }

            else -> {
                activity.runOnUiThread { callback(true) }
            }
        }
    }

}
