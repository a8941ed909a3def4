/*
 * Turns MediaStore cursor rows into Media items, all typed IMAGE, after dropping rows with no path
 * or id, outside the requested folder, unsupported, or rejected by filter. For JPEG rows whose
 * date taken is missing or equal to the modified date, the date is taken from the mediaDao cache;
 * paths not in the cache fall back to the modified date and are reported through missingPaths.
 */
package media

import android.database.Cursor
import android.provider.MediaStore
import app.fileops.MediaPathResolver
import app.fileops.PathUtils
import renmero.items.Media
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.App
import app.gallery.replacePrefixIgnoreCase

/**
 * Handles reading Media items from a Cursor and converting them to Media objects
 */
class MediaCursorReader(
    context: App,
    private val filter: (String) -> Boolean
) {
    /**
     * Date-taken cache, read once at the start of each readMedia call.
     */
    private val mediaDao = MediaCacheDB.getInstance(context).getTagMediaDao()

    // JPEG paths of the last read whose date taken was not found in the cache
    var missingPaths: List<String> = emptyList()

    /**
     * A null cursor returns an empty list and leaves missingPaths as it was; a non-null cursor is
     * always closed through use.
     */
    suspend fun readMedia(cursor: Cursor?, folderPath: String): List<Media> {
        if (cursor == null) {
            return emptyList()
        }
        // A blank folderPath disables the filter. Otherwise each file's parent folder is compared to
        // folderPath, ignoring case.
        val isOneFolder = folderPath.isNotBlank()
        val list = mutableListOf<Media>()
        val columnId: Int = cursor.getColumnIndexOrThrow("_id")
        val dateModifiedColIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
        // When the cursor has no DATE_TAKEN column, the DATE_MODIFIED index stands in; the row
        // loop detects the equal indices and reuses dateModified.
        val dateTakenColIndex = try {
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN)
        } catch (e: Exception) {
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
        }
        val sizeColIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
        val dataColIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        val widthColIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
        val heightColIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
        val contents = mutableListOf<String>()
        System.currentTimeMillis()
        val imageList = mediaDao.getAllDateTaken()
        // Several cache rows may share a path; only the first one is kept.
        val datetakenMap = imageList.groupBy { it.path }
            .mapValues { entry -> entry.value.first() }

        cursor.use {
            while (it.moveToNext()) {
                val rawPath: String? = if (cursor.isNull(dataColIndex)) null else cursor.getString(dataColIndex)
                val path = rawPath?.replacePrefixIgnoreCase(
                    MediaPathResolver.getRootPath())
                if (path == null) continue
                val name = PathUtils.getFileName(path)

                // Trailing slashes are stripped from folderPath before it is compared with the
                // file's parent path.
                if (isOneFolder && !PathUtils.getParentPath(path).equals(folderPath.trimEnd('/'), true)) {
                    continue
                }
                if (!PathUtils.getSupported(path)) {
                    continue
                }
                if (!filter(path)) {
                    continue
                }
                val id = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                id ?: continue

                // The column holds seconds and is scaled to milliseconds, so a stored 5 becomes
                // 5000; null reads as 0.
                val dateModified = (if (cursor.isNull(dateModifiedColIndex)) 0L else cursor.getLong(dateModifiedColIndex)) * 1000
                // When the index is shared, the already scaled dateModified is used, so seconds
                // and milliseconds are never mixed.
                var dateTaken = if (cursor.isNull(dateTakenColIndex)) 0L else if (dateTakenColIndex == dateModifiedColIndex) dateModified else cursor.getLong(dateTakenColIndex)

                // 检查文件名的后缀
                val isJpgFile = path.endsWith(".jpg", true) || path.endsWith(".jpeg", true)
                if (isJpgFile) {
                    // A date taken of 1000 ms or less, or one equal to dateModified, is treated as
                    // not set.
                    if (dateTaken <= 1000 || dateTaken == dateModified) {
                        val datetakenByGlide = datetakenMap[path]?.dateTaken
                        if (datetakenByGlide != null) {
                            dateTaken = datetakenByGlide
                        } else {
                            // 将数据添加到列表
                            contents += path
                            dateTaken = dateModified
                        }
                    }
                } else {
                    // Files other than JPEG always use the modified date, whatever the cursor's
                    // date taken says.
                    dateTaken = dateModified
                }

                val size = if (cursor.isNull(sizeColIndex)) 0L else cursor.getLong(sizeColIndex)
                val width = if (cursor.isNull(widthColIndex)) 0 else cursor.getInt(widthColIndex)
                val height = if (cursor.isNull(heightColIndex)) 0 else cursor.getInt(heightColIndex)
                // Null size, width and height become 0.
                list += Media(id, path, dateTaken, dateModified, size, 0L, Media.Type.IMAGE, width = width, height = height)
            }
            // missingPaths is replaced only after the loop has finished, so a failure while
            // reading rows leaves the previous list in place.
            missingPaths = contents
            return list
        }
    }

}
