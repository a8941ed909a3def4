/*
 * Handles two activity results on an AdsWorker host. Index 0 reports a captured image to the
 * CoverActivityRefAdapter stored as primary; any other index calls captureImage.
 */
package app.gallery.picker

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.cache.AdsWorker
import java.io.File
import app.gallery.ui2.CoverActivityRefAdapter

class PickedFileHandler(
    private val host: AdsWorker,
    private val index: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                result as ActivityResult

                val imageFile = host.secondary as File?
                val callback = host.primary as CoverActivityRefAdapter

                // The result code is not read here. An existing file stored as secondary yields
                // its absolute path, and a null or missing file yields null.
                if (imageFile != null && imageFile.exists()) {
                    callback.invoke(imageFile.absolutePath)
                } else {
                    callback.invoke(null)
                }
            }
            else -> {
                (result as Boolean)
                host.captureImage()
            }
        }
    }
}
