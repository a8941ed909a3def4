/*
 * Moves one media item into its recycle-bin file, then records it as deleted. A rename is tried
 * first, with a stream copy from the content URI as the fallback. Both paths rewrite the
 * date-taken EXIF and restore the original modified time. If the stream cannot be opened or the
 * copy throws, the function returns early, so the item is neither added to deletedMedia nor passed
 * to deleteMedia.
 */
package app.transfer

import app.gallery.writeDateTimeExif
import app.notify.RecycleBin
import renmero.items.Media
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream

suspend fun MediaDeleter.moveMediaCoroutine(media: Media) {
    // Does nothing once started is true.
    if (started) return
    val activity = trashSource
    val recycleBinFile = RecycleBin.getRecycleBinFile(media)
    // Creates the parent folders so that both the rename and the FileOutputStream have a directory
    // to write into.
    recycleBinFile.parentFile?.mkdirs()
    val destination = RecycleBin.getRecycleBinFile(media)
    val lastModified = media.dateModify
    val source = File(media.path)
    if (source.renameTo(destination).not()) {
        // Rename failed (e.g. across volumes): copy the content instead
        val inputStream = try {
            activity.context.contentResolver.openInputStream(media.uriOfMediaContent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (inputStream == null) return
        try {
            inputStream.use { inputStream ->
                FileOutputStream(destination).use { outputStream ->
                    inputStream.copyTo(outputStream, 16 * 1024)
                }
                val path = destination.absolutePath
                writeDateTimeExif(media.dateTaken, path)
                // After the EXIF write, which rewrites the file.
                RecycleBin.getRecycleBinFile(media).setLastModified(lastModified)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    } else {
        val path = destination.absolutePath
        writeDateTimeExif(media.dateTaken, path)
        RecycleBin.getRecycleBinFile(media).setLastModified(lastModified)
    }
    // The same lock guards deletedMedia in trashOrMoveMediaCoroutine, so adds from the two
    // functions never interleave.
    scope.withLock {
        deletedMedia.add(media)
    }
    // Runs only after the file is in the recycle bin.
    trashSource.deleteMedia(media)
}
