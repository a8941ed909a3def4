/*
 * Opens the media path in a MediaMetadataRetriever, reads the duration metadata as a Long in
 * milliseconds, and releases the retriever once it has been created.
 */
package app.gallery.holders

import android.media.MediaMetadataRetriever
import renmero.items.Media

/**
 * Reads the duration of a media file using [MediaMetadataRetriever].
 */
class DurationReader(private val media: Media) {
    internal fun read(): Long {
        val path = media.path

        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including missing duration metadata hitting the !!, yields 0.
            0L
        }
    }
}
