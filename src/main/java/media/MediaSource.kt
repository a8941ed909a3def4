package media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.fileops.MediaPathResolver
import app.fileops.PathUtils
import renmero.items.Media
import java.util.ArrayList

/**
 * Base of the MediaStore sources: subclasses pick the rows (cursors) per media type, this class
 * turns them into [Media] lists. [H] gives video cursors, [c] audio cursors and [x] image cursors;
 * images are read by [n] when a subclass supplies a reader.
 */
abstract class MediaSource(@JvmField val b: Context) {

    abstract fun H(folderPath: String): ArrayList<Cursor>

    abstract fun c(folderPath: String): ArrayList<Cursor>

    abstract fun x(folderPath: String): ArrayList<Cursor>

    open fun n(): MediaCursorReader? = null

    /** Collections queried for videos. */
    fun v(): List<Uri> = listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    /** Collections queried for audio. */
    fun i(): List<Uri> = listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

    /** Collections queried for images. */
    fun l(): List<Uri> = listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    /** Images of the folder (all folders when blank). */
    suspend fun queryMedia(folderPath: String): List<Media> {
        val reader = n()
        return x(folderPath).flatMap { cursor ->
            reader?.readMedia(cursor, folderPath) ?: readCursor(cursor, Media.Type.IMAGE, folderPath)
        }
    }

    /** Videos of the folder (all folders when blank). */
    suspend fun queryVideos(folderPath: String): List<Media> =
        H(folderPath).flatMap { readCursor(it, Media.Type.VIDEO, folderPath) }

    /** Audio files of the folder (all folders when blank). */
    suspend fun queryAll(folderPath: String): List<Media> =
        c(folderPath).flatMap { readCursor(it, Media.Type.AUDIO, folderPath) }

    companion object {
        /** Projection for audio and video rows. */
        @JvmStatic
        fun d(): Array<String> =
            arrayOf("_id", "_data", "date_modified", "datetaken", "_size", "duration", "width", "height")

        /** Reads and closes [cursor]; rows outside [folderPath] (when not blank) are skipped. */
        @JvmStatic
        fun readCursor(cursor: Cursor, type: Media.Type, folderPath: String): List<Media> {
            val list = ArrayList<Media>()
            cursor.use {
                val id = it.getColumnIndex("_id")
                val data = it.getColumnIndex("_data")
                val modified = it.getColumnIndex("date_modified")
                val taken = it.getColumnIndex("datetaken")
                val size = it.getColumnIndex("_size")
                val duration = it.getColumnIndex("duration")
                val width = it.getColumnIndex("width")
                val height = it.getColumnIndex("height")
                val root = MediaPathResolver.getRootPath()
                while (it.moveToNext()) {
                    if (id < 0 || data < 0 || it.isNull(data)) continue
                    var path = it.getString(data)
                    if (path.startsWith(root, true)) path = root + path.substring(root.length)
                    if (folderPath.isNotBlank() && !PathUtils.getParentPath(path).equals(folderPath.trimEnd('/'), true)) continue
                    if (!PathUtils.getSupported(path)) continue
                    val dateModified = (if (modified >= 0) it.getLong(modified) else 0L) * 1000
                    val dateTaken = if (taken >= 0 && !it.isNull(taken) && it.getLong(taken) > 0) it.getLong(taken) else dateModified
                    list += Media(
                        it.getLong(id), path, dateTaken, dateModified,
                        if (size >= 0) it.getLong(size) else 0L,
                        if (duration >= 0) it.getLong(duration) else 0L,
                        type,
                        width = if (width >= 0) it.getInt(width) else 0,
                        height = if (height >= 0) it.getInt(height) else 0
                    )
                }
            }
            return list
        }
    }
}
