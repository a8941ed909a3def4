package media

import android.database.Cursor
import app.fileops.DeviceUtils
import app.fileops.bucketName
import app.ui.actions.ActionDispatcher
import com.easy.apps.garbebex.App
import renmero.items.Media
import app.fileops.escapeSqlLiteral
import kotlinx.coroutines.coroutineScope
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/** [MediaSource] that queries MediaStore cursors for a folder, filtered by file size and path. */
class MediaQuerySource(context: App) : MediaSource(context) {

    /** Per folder: whether it counts as visible (no .nomedia, or one that could be removed). */
    val nomediaStates = ConcurrentHashMap<String, Boolean>()

    /** Cursor reader returned by [n]. */
    val store: MediaCursorReader = MediaCursorReader(
        context,
        ActionDispatcher(this, 10, context).let { filter -> { path: String -> filter.invoke(path) as Boolean } },
    )

    /** Runs [loadAllMedia] in a coroutine scope and returns what it collected. */
    suspend fun collectMediaInFolder(
        cursorFactory: HashSet<*>,
        jobQueue: String,
    ): ArrayList<Media> {
        // loadAllMedia fills this list; coroutineScope returns only after all its child
        // coroutines finish, so the list is complete when returned.
        val out = ArrayList<Media>()
        @Suppress("UNCHECKED_CAST")
        coroutineScope { loadAllMedia(cursorFactory as HashSet<Media.Type>, out, this@MediaQuerySource, jobQueue) }
        return out
    }

    /**
     * Keeps only rows over 1024 bytes. A non-blank folderPath also requires _data to contain
     * escapeSqlLiteral(folderPath) and the bucket name to equal folderPath.bucketName(). A blank path
     * applies the size filter alone.
     */
    override fun H(folderPath: String): ArrayList<Cursor> {
        val sel = if (!folderPath.isBlank())
            "_size > 1024 AND _data LIKE '%${escapeSqlLiteral(folderPath)}%'" +
                " AND bucket_display_name = '${escapeSqlLiteral(folderPath.bucketName())}'"
        else
            "_size > 1024"
        val list = ArrayList<Cursor>()
        // One cursor per URI from v(). A URI whose query throws or returns null is skipped, so the
        // list may be empty. No cursor is closed here; they stay open for the caller.
        for (uri in v()) {
            val cursor = try {
                (b as App).contentResolver.query(
                    uri,
                    arrayOf("_id", "_data", "date_modified", "datetaken", "_size", "duration", "width", "height"),
                    sel,
                    null,
                    null,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cursor != null) {
                list.add(cursor)
            }
        }
        return list
    }

    /**
     * Uses a lower 512-byte threshold. The bucket-name condition is added only on Android 10 or
     * later; older versions match on _data alone.
     */
    override fun c(folderPath: String): ArrayList<Cursor> {
        val sel = if (!folderPath.isBlank()) {
            var s = "_size > 512 AND _data LIKE '%${escapeSqlLiteral(folderPath)}%'"
            if (DeviceUtils.isAndroid10OrLater()) {
                s += " AND bucket_display_name = '${escapeSqlLiteral(folderPath.bucketName())}'"
            }
            s
        } else {
            "_size > 512"
        }
        val list = ArrayList<Cursor>()
        for (uri in i()) {
            val cursor = try {
                (b as App).contentResolver.query(uri, MediaSource.d(), sel, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cursor != null) {
                list.add(cursor)
            }
        }
        return list
    }

    override fun n(): MediaCursorReader = store

    /**
     * Keeps rows over 10 bytes, with the same path and bucket filters as H.
     */
    override fun x(folderPath: String): ArrayList<Cursor> {
        val sel = if (!folderPath.isBlank()) {
            "_size > 10 AND _data LIKE '%${escapeSqlLiteral(folderPath)}%'" +
                " AND bucket_display_name = '${escapeSqlLiteral(folderPath.bucketName())}'"
        } else {
            "_size > 10"
        }
        val list = ArrayList<Cursor>()
        for (uri in l()) {
            val cursor = try {
                (b as App).contentResolver.query(
                    uri,
                    arrayOf("_id", "date_modified", "datetaken", "_data", "_size", "width", "height"),
                    sel,
                    null,
                    null,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cursor != null) {
                list.add(cursor)
            }
        }
        return list
    }
}
