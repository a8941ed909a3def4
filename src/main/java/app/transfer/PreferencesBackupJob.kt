/*
 * Writes all default shared preferences, plus the fetched tags as a string, as one serialized map
 * to a timestamped file in backupDir.
 */
package app.transfer

import android.text.format.DateFormat
import androidx.preference.PreferenceManager
import app.gallery.ui2.BaseGalleryActivity
import app.media.cache.TagFetchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.util.Date

suspend fun CoroutineScope.backupPreferences(context: BaseGalleryActivity, backupDir: String) {
    try {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // kk is the hour in the 1-24 range, and the fields run together, so the names differ from
        // one second to the next.
        val timestamp = DateFormat.format("ddMMyyyykkmmss", Date()).toString()
        val backupFile = File(backupDir, "GarbeBex_$timestamp.backup")

        ObjectOutputStream(FileOutputStream(backupFile)).use { oos ->
            var map: MutableMap<String, Any?> = prefs.all.toMutableMap()
            // Replaces any files_tags_map entry in this copied map, not in the stored preferences.
            map.put("files_tags_map", TagList(coroutineScope {
                TagFetchCoroutine(context.tagsMediaCache).fetch(this) }).toString())
            oos.writeObject(map)
        }
    } catch (e: Exception) {
        // Failures are only printed, so the caller cannot tell that the backup failed.
        e.printStackTrace()
    }
}
