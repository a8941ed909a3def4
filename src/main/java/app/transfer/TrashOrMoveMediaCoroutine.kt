/*
 * Adds media to deletedMedia under the lock, then deletes its file when it is trash and otherwise
 * hands it to deleteMedia; does nothing once started.
 */
package app.transfer

import app.gallery.deleteRecursively
import renmero.items.Media
import kotlinx.coroutines.sync.withLock
import java.io.File

suspend fun MediaDeleter.trashOrMoveMediaCoroutine(media: Media) {
    if (started) return
    scope.withLock {
        deletedMedia.add(media)
    }
    if (media.isTrash) {
        val mediaFile = File(media.path)
        if (mediaFile.exists()) {
            deleteRecursively(mediaFile.absolutePath)
        }
    } else {
        trashSource.deleteMedia(media)
    }
}
