package app.gallery.holders

import android.media.MediaMetadataRetriever
import renmero.items.Media

/**
 * Returns the video duration in milliseconds, or 0 if reading fails; the retriever is always
 * released.
 */
fun getVideoDuration(media: Media): Long {
    val videoPath = media.path
    val retriever = MediaMetadataRetriever()

    return try {
        retriever.setDataSource(videoPath)

        // A missing key makes !! throw, which the catch turns into 0.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    } finally {
        try { retriever.release() } catch (e: Exception) { e.printStackTrace() }
    }
}
