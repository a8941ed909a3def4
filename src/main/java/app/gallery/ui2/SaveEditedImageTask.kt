/*
 * Saves an edited image to the file system and media store as one suspending sequence. It reads
 * the taken and modified times from the output URI and registers the current path. It then copies
 * the edited file's bytes over that path, optionally copies EXIF tags and rewrites the stored
 * dates, and waits for a media scan. Finally it refreshes the image cache key and runs the result
 * step on the main thread. All paths and URIs come from the activity, so they must be set before
 * run is called.
 */
package app.gallery.ui2

import android.database.Cursor
import androidx.exifinterface.media.ExifInterface
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.gallery.copyExifTags
import app.gallery.getDateTakenFromUri
import app.util3.getCrashlytics
import renmero.items.Media
import renmero.prefs.updateGlideKey
import com.easy.apps.garbebex.activity.EditImageActivity
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEditedImageTask(
    private val activity: EditImageActivity,
    private val copyExif: Boolean,
    private val updateDates: Boolean
) {
    suspend fun run() {
        val context = activity
        
        val outputUri = context.outputUri
        
        // Read timestamps from the output MediaStore entry
        val dateTaken = try {
            context.contentResolver.query(outputUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Prefers datetaken, in ms. date_modified is stored in seconds, so it is
                    // scaled by 1000 (1000 s becomes 1,000,000 ms). A missing date_modified fails
                    // on !!, and the catch turns that into the current time.
                    cursor.getLongOrNull("datetaken") 
                        ?: (cursor.getLongOrNull("date_modified")!! * 1000L)
                } else null
            } ?: Date().time
        } catch (e: Exception) {
            e.printStackTrace()
            Date().time
        }
        // The queried time goes to getDateTakenFromUri, and its result is the one used for
        // registration and for the later date update.
        val dateTakenFromOriginal = context.getDateTakenFromUri(outputUri, dateTaken)
        
        // Queried again with the same fallbacks. It is used for registration and, when updateDates
        // is set, for the stored modified date.
        val dateModified = try {
            context.contentResolver.query(outputUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    (cursor.getLongOrNull("date_modified")!! * 1000L)
                } else null
            } ?: Date().time
        } catch (e: Exception) {
            e.printStackTrace()
            Date().time
        }
        
        val cropPFile = File(context.currentPath)
        
        MediaPathResolver.registerMedia(
            context,
            context.currentPath,
            Media.Type.IMAGE,
            dateTakenFromOriginal,
            dateModified
        )
        
        // Copy the edited image data to the cropP file
        val editedFile = File(context.currentFilePath)
        // The copy overwrites currentPath entirely, and use closes both streams even if it throws.
        editedFile.inputStream().use { input ->
            cropPFile.outputStream().use { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
            }
        }
        
        // Now that the file exists, copy EXIF data if needed
        val sourceUri = context.outputUri
        if (copyExif || updateDates) {
            // EXIF failures are logged and reported but do not stop the save; the date update,
            // scan and result step still run.
            try {
                // Create input descriptor from source URI and output from path
                context.contentResolver.openFileDescriptor(sourceUri, "r")!!.use { sourceDescriptor ->
                    val sourceFd = sourceDescriptor.fileDescriptor
                    val source = ExifInterface(sourceFd)
                    // Opened on the path just written, because saveAttributes rewrites that file
                    // in place.
                    val out = ExifInterface(cropPFile.absolutePath)
                    copyExifTags(source, out, copyExif, updateDates)
                    out.saveAttributes()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getCrashlytics().recordException(e)
            }
        }
        
        if (updateDates) {
            // Update timestamps
            MediaStoreHelper.updateDateTaken(context, context.currentPath, dateTakenFromOriginal)
            // Update date modified
            MediaStoreHelper.updateDateModified(context, context.currentPath, dateModified)
        }
        
        // Suspend until the callback resumes the continuation
        suspendCoroutine<Unit> { continuation ->
            MediaStoreHelper.scanFile(context, context.currentPath) { continuation.resume(Unit) }
        }
        
        // Update Glide cache
        updateGlideKey(File(context.currentPath))
        
        // The result step runs only after the scan callback has resumed the coroutine and the
        // cache key has been updated.
        withContext(Dispatchers.Main) {
            EditImageResultCoroutine(activity)()
        }
    }
}

/** The Long in column [name], or null when the column is missing or null. */
private fun Cursor.getLongOrNull(name: String): Long? =
    getColumnIndex(name).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }
