package media

import android.database.Cursor
import androidx.core.os.bundleOf
import com.easy.apps.garbebex.App

/** [MediaSource] over the MediaStore rows that are in the trash. */
class TrashMediaSource(app: App) : MediaSource(app) {

    /**
     * Unlike MediaQuerySource, folderPath is ignored and no size filter applies. Rows are selected
     * only by the match-trashed query argument.
     */
    override fun H(folderPath: String): ArrayList<Cursor> {
        val list = ArrayList<Cursor>()
        // A URI whose query throws or returns null is skipped, so the list may be empty. Returned
        // cursors are left open for the caller.
        for (uri in v()) {
            val cursor = try {
                (b as App).contentResolver.query(
                    uri,
                    arrayOf("_id", "_data", "date_modified", "datetaken", "_size", "duration", "width", "height"),
                    bundleOf(Pair("android:query-arg-match-trashed", 3)),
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
     * Same trashed-only selection as H, with the shared MediaSource.d() projection, over the URIs from
     * i().
     */
    override fun c(folderPath: String): ArrayList<Cursor> {
        val list = ArrayList<Cursor>()
        for (uri in i()) {
            val cursor = try {
                (b as App).contentResolver.query(
                    uri,
                    MediaSource.d(),
                    bundleOf(Pair("android:query-arg-match-trashed", 3)),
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
     * Same trashed-only selection over the URIs from l(). This projection has no duration column.
     */
    override fun x(folderPath: String): ArrayList<Cursor> {
        val list = ArrayList<Cursor>()
        for (uri in l()) {
            val cursor = try {
                (b as App).contentResolver.query(
                    uri,
                    arrayOf("_id", "date_modified", "datetaken", "_data", "_size", "width", "height"),
                    bundleOf(Pair("android:query-arg-match-trashed", 3)),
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
