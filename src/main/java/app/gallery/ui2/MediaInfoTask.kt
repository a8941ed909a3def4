package app.gallery.ui2

import renmero.items.Media
import renmero.items.Resolution
import app.fileops.PathUtils
import app.gallery.ByteSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaInfoTask(private val host: MediaActivity,
                    private val media: Media,
) {

    suspend fun run() {
        val text = buildString {
            val sizeLabel = ByteSizeFormatter(media.size).withDecimals(1).toFormattedSize(true)
            val resolution = Resolution.fromPath(media.path)
            val parentDir  = PathUtils.fileName(media.folderPath)
            // Example result: size, resolution and parent folder name joined by middle dots.
            append(sizeLabel).append(" \u00b7 ").append(resolution.toString()).append(" \u00b7 ").append(parentDir)
        }

        // Only showing the sheet needs the main thread; the summary text is built on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            MediaSheet(host, text).run() }
    }
}
