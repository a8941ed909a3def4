/*
 * Forwards a deletion result to the wrapped callback on the activity's UI thread. Both `mode`
 * branches do exactly the same thing.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity

class DeleteResultCallback(
    private val activity: BaseGalleryActivity,
    private val callback: Callback,
    private val mode: Int
) : Callback {
    override operator fun invoke(deleted: Boolean) {
        val success = deleted as Boolean
        when(mode){
            0 ->{
                activity.runOnUiThread { callback.invoke(success) }
            }
            else ->{
                activity.runOnUiThread { callback.invoke(success) }
            }
        }
    }
}
