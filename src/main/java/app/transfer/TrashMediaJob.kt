/*
 * Trashes one media item. In single-delete mode it sets is_trashed to 1 through the content
 * resolver; otherwise it uses the owner's trash source. It then records the item in deletedMedia
 * while holding the owner's mutex.
 */
package app.transfer

import android.content.ContentValues
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList

internal class TrashMediaJob(
    private val owner: MediaDeleter,
    private val scope: CoroutineScope,
    private val media: Media,
    private val failedMedia: ArrayList<Media>
) {
    suspend fun run() {
        // Once the owner's started flag is set, the job records nothing.
        if (owner.started) return

        if (owner.isSingleDelete) {
            // A thrown update adds the item to failedMedia, but the item is still added to
            // deletedMedia below.
            runCatching {
                owner.activity.contentResolver.update(
                    media.uriOfMediaContent,
                    ContentValues().apply { put("is_trashed", 1) },
                    dp.f_2.c()
                )
            }.exceptionOrNull()?.let { failedMedia.add(media) }
        } else {
            owner.trashSource.moveToTrash(media)
        }

        owner.mutex.withLock {
            owner.deletedMedia.add(media)
        }
    }
}
