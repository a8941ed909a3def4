/*
 * Can restamp the media file's modification date, rescan it and refresh its image key, then resets
 * rotation and rebuilds the scale view from the source image.
 */
package app.gallery.ui

import renmero.prefs.updateGlideKey
import app.gallery.ui2.BaseGalleryActivity
import com.easy.apps.garbebex.activity.ImageActivity
import files.scanFile
import files.updateDateModify
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImageFileUpdater(
    private val updateDate: Boolean,
    private val context: BaseGalleryActivity,
    private val viewer: ImageViewerFragment
) {
    suspend fun run() {
        if (updateDate) {
            context.updateDateModify(viewer.media.path, viewer.media.dateModify)
            // Suspends until the scan callback fires.
            suspendCoroutine<Unit> { continuation ->
                context.scanFile(viewer.media.path) { continuation.resume(Unit) }
            }
            // The key is refreshed only after the scan callback resumes the coroutine, so it
            // follows the restamped file.
            File(viewer.media.path).updateGlideKey()
        }

        // currentPage is the rotation in degrees passed to the activity, so setting it to 0 clears
        // any rotation before the view is rebuilt.
        viewer.currentPage = 0
        (viewer.host as ImageActivity?)?.updateRotation(viewer.currentPage)
        viewer.post { it.createScaleView(sourceImage = true) }
    }
}
