/*
 * Builds a save location for a cover image, a hidden ".eg_covers" folder inside the public
 * Pictures directory with a file named from the URL. It then creates a Glide request for the URL
 * and passes it, with a CoverTarget holding that file and the request manager, to R.
 */
package app.gallery.ui2

import android.os.Environment
import app.fileops.PathUtils
import com.bumptech.glide.Glide
import com.easy.apps.garbebex.activity.CoverActivity
import java.io.File

class CoverDownloader(
    private val imageUrl: String,
    private val activity: CoverActivity
) {

    suspend fun run() {
        /* ---------------  1. where to save the file  --------------- */
        @Suppress("DEPRECATION")
        val dirExt = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // Creating the folder up front gives the cover file a parent to be written into; mkdirs
        // leaves an existing folder as it is.
        val cacheDir = File(dirExt, ".eg_covers").apply { mkdirs() }
        val imgName = PathUtils.fileName(imageUrl)
        val coverFile = File(cacheDir, imgName)

        /* ---------------  2. load through Glide into the cover target  --------------- */
        val requestManager = Glide.with(activity)
        // The number passed to v is 350 scaled by screen density and truncated, so 2.0 gives 700
        // and 2.625 gives 918.
        val request = requestManager
            .k()
            .load(imageUrl)
            .v(
                (350 * activity.resources.displayMetrics.density).toInt()
            )
            .i()
            .E(true)

        com.easy.apps.garbebex.R(CoverTarget(imageUrl, activity, coverFile, requestManager), request)
    }
}
