package app.gallery.holders

import android.media.MediaMetadataRetriever
import app.fileops.file
import renmero.items.Media

/**
 * Writes the audio item's embedded picture to its cover cache file (app.fileops.file). Nothing is
 * written when the item has no picture or cannot be read.
 */
fun Media.createCoverFile() {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        val picture = retriever.embeddedPicture ?: return
        val target = file(this)
        target.parentFile?.mkdirs()
        target.writeBytes(picture)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }
}
