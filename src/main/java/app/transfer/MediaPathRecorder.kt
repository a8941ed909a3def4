/*
 * Under the owner's lock, adds the media to its deleted list and then removes its path, doing
 * nothing once started is set.
 */
package app.transfer

import app.gallery.deleteRecursively
import renmero.items.Media
import kotlinx.coroutines.sync.withLock

internal suspend fun recordMediaPath(owner: MediaDeleter, media: Media) {
    if (owner.started) return
    owner.scope.withLock { owner.deletedMedia += media }
    deleteRecursively(media.path)
}
