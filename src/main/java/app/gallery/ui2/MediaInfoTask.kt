/*
 * Builds a one-line summary of a media item from its formatted size, its resolution read from the
 * path and its folder's name. It then shows the summary by running MediaInfoCoroutine on the main
 * dispatcher.
 */
package app.gallery.ui2

import renmero.items.Media
import renmero.items.Resolution
import app.fileops.PathUtils
import app.gallery.ByteSizeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaInfoTask(private val host: MediaActivity,
                    private val media: Media,
) {

    suspend fun run() {
        val text = buildString {
            val sizeLabel = ByteSizeFormatter(media.size).toFormattedSize(1).format(true)
            val resolution = Resolution.fromPath(media.path)
            // The folder's name comes from its path through the same helper that CoverDownloader
            // uses to name cover files.
            val parentDir  = PathUtils.fileName(media.folderPath)
            // Parts are joined by a space, a middle dot and a space, in the order size,
            // resolution, folder.
            append(sizeLabel).append(" \u00b7 ").append(resolution.toString()).append(" \u00b7 ").append(parentDir)
        }

        // Only showing the text needs the main thread; the summary text is built on the caller's
        // dispatcher.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, MediaInfoCoroutine(null, host, text) as suspend CoroutineScope.() -> Unit)
    }
}
