/*
 * Reads a media file's duration in milliseconds with MediaMetadataRetriever and stores it in the
 * Media object. The retriever is released whether or not reading succeeds. Any failure, including
 * a missing duration entry, is printed and stores 0. The call blocks on file access.
 */
package app.gallery2

import android.media.MediaMetadataRetriever
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope

class MediaDurationLoader(
  val scope: CoroutineScope,
  val media: Media
) {
  fun load() {
    val path = media.path

    val duration = try {
      val retriever = MediaMetadataRetriever()
      // The inner finally releases the retriever before the outer catch handles any error.
      try {
        retriever.setDataSource(path)
        val durationStr =
          retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

        durationStr
      } finally {
        retriever.release()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      0L
    }

    media.duration = duration
  }
}
