package app.transfer

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.sync.withLock
import renmero.items.Media
import java.io.File

/**
 * Deletes one media of a batch: on Android 11+, when the deleter moves to the recycle bin (its
 * third argument; false for "delete permanently" and for the trash itself) and the setting is on,
 * it is moved to the MediaStore trash, otherwise it is deleted for good. Items that are gone afterwards are recorded
 * in deletedMedia, so only they are purged from the caches.
 */
internal fun deleteTask(deleter: MediaDeleter, media: Media): suspend () -> Unit = {
    val activity = deleter.activity
    val trashed = Build.VERSION.SDK_INT >= 30 && deleter.isSingleDelete && activity.prefSettings.isUseRecycleBin && !media.isTrash &&
        try {
            val values = ContentValues().apply { put(MediaStore.MediaColumns.IS_TRASHED, 1) }
            activity.contentResolver.update(media.getUriOfMediaContent(), values, null, null) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    if (!trashed) deleter.trashSource.deleteMedia(media)
    if (trashed || !File(media.path).exists()) {
        deleter.scope.withLock { deleter.deletedMedia += media }
    }
}

/** The single-item form of [deleteTask] (viewer delete). */
internal fun singleDeleteTask(deleter: MediaDeleter, media: Media): suspend () -> Unit = deleteTask(deleter, media)
