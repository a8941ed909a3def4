/*
 * Builds a Media item for a file path. The type comes from the path alone, and the modified time
 * and size come from the file. The date taken and id come from helper lookups, and width and
 * height from a MediaStore query that matches the path. Paths that are not image, video or audio
 * give null.
 */
package app.gallery

import android.graphics.Point
import android.provider.MediaStore
import app.fileops.PathUtils
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.util3.AndroidUtils
import renmero.items.Media
import java.io.File

fun mediaFromFile(path: String): Media? {
    val file = File(path)
    val type =
        when {
            // The tests run in this order, so a path that matches several takes the first type.
            PathUtils.isImage(path) -> Media.Type.IMAGE
            PathUtils.isVideo(path) -> Media.Type.VIDEO
            PathUtils.isAudio(path) -> Media.Type.AUDIO
            else -> return null
        }

    val dateModified = file.lastModified()
    val dateTaken =
        MediaStoreHelper.getDateTaken(
            context = AndroidUtils.getAppContext(),
            path = path,
        )
    val mediaId =
        MediaPathResolver
            .getMediaId(AndroidUtils.getAppContext(), path)
    val size = file.length()
    val dimensions = extractDimensions(path)

    return Media(
        mediaId,
        path,
        dateModified,
        dateModified,
        size,
        dateTaken,
        type,
        width = dimensions.x,
        height = dimensions.y,
    )
}

private fun extractDimensions(path: String): Point {
    val uri = MediaStoreHelper.getContentUri(path)
    val projection = arrayOf(MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT)
    val selection = "${MediaStore.MediaColumns.DATA} = ?"
    val selectionArgs = arrayOf(path)

    // A null cursor, no matching row or any exception all give 0 by 0, so a failed dimension
    // lookup never stops the Media from being built.
    return try {
        AndroidUtils.getAppContext().contentResolver
            .query(uri, projection, selection, selectionArgs, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    Point(
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)),
                    )
                } else {
                    Point(0, 0)
                }
            } ?: Point(0, 0)
    } catch (e: Exception) {
        e.printStackTrace()
        Point(0, 0)
    }
}
