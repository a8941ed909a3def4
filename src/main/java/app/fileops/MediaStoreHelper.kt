package app.fileops

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Storage roots and MediaStore row updates for files on disk. */
object MediaStoreHelper {

    /** Root of the internal shared storage, e.g. "/storage/emulated/0". */
    @JvmStatic
    val internalRootPath: String
        get() = MediaPathResolver.getRootPath()

    @JvmStatic
    fun internalStoragePath(): String = internalRootPath

    @JvmStatic
    fun primaryPath(): String = internalRootPath

    @JvmStatic
    fun secondaryStoragePath(): String = MediaPathResolver.getSdCardRootPath()

    /** Whether the path is on the removable SD card. */
    @JvmStatic
    fun isOnSdCard(path: String): Boolean {
        val sd = MediaPathResolver.getSdCardRootPath()
        return sd.isNotEmpty() && path.startsWith(sd, true)
    }

    @JvmStatic
    fun isOnCd(path: String): Boolean = isOnSdCard(path)

    /** Whether the path lies outside the internal shared storage (SD card or USB). */
    @JvmStatic
    fun isOnExternalStorage(path: String): Boolean = !path.startsWith(internalRootPath, true)

    /** The storage volume root that holds [path]. */
    @JvmStatic
    fun getVolumePath(context: Context, path: String): String {
        val sd = MediaPathResolver.getSdCardRootPath()
        val otg = MediaPathResolver.prefs(context).otgPath
        return when {
            sd.isNotEmpty() && path.startsWith(sd, true) -> sd
            otg.isNotEmpty() && path.startsWith(otg, true) -> otg
            else -> internalRootPath
        }
    }

    /** The MediaStore volume name of the path: "primary" or the SD card id such as "1234-ABCD". */
    @JvmStatic
    fun getVolumeName(context: Context, path: String): String {
        val volume = getVolumePath(context, path)
        return if (volume == internalRootPath) "primary" else volume.trimEnd('/').substringAfterLast('/')
    }

    /** The real root for a volume path given by the user (internal storage when unknown). */
    @JvmStatic
    fun getStorageRoot(context: Context, volume: String): String {
        val sd = MediaPathResolver.getSdCardRootPath()
        return when {
            volume.equals("primary", true) || volume == internalRootPath -> internalRootPath
            sd.isNotEmpty() && (volume.equals(sd, true) || sd.endsWith("/$volume", true)) -> sd
            else -> volume
        }
    }

    /** Stores the OTG (USB) path derived from the saved OTG partition. */
    @JvmStatic
    fun updateOtgPath(context: Context) {
        val prefs = MediaPathResolver.prefs(context)
        val partition = prefs.otgPartition.trimEnd('/')
        if (partition.isNotEmpty()) prefs.otgPath = "/storage/$partition"
    }

    /** Whether the path needs a SAF grant (SD card or USB) before it can be written. */
    @JvmStatic
    fun isPathAccessible(context: Context, path: String): Boolean {
        val otg = MediaPathResolver.prefs(context).otgPath
        return isOnSdCard(path) || (otg.isNotEmpty() && path.startsWith(otg, true))
    }

    /** Whether a SAF grant for the SD card (or for the USB drive when [otg]) is held. */
    @JvmStatic
    fun hasAccess(context: Context, otg: Boolean): Boolean {
        val prefs = MediaPathResolver.prefs(context)
        val uri = if (otg) prefs.otgTreeUri else prefs.treeUri
        if (uri.isEmpty()) return false
        return context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri && it.isWritePermission }
    }

    @JvmStatic
    fun getActivity(fragment: Fragment): FragmentActivity? = fragment.activity

    @JvmStatic
    fun contentUriOf(path: String): Uri? = MediaPathResolver.findUri(app.util3.appContext, path)

    @JvmStatic
    fun getContentUri(path: String): Uri = MediaPathResolver.getContentUri(app.util3.appContext, path)

    @JvmStatic
    fun openInputStream(context: Context, path: String): InputStream? {
        val file = File(path)
        return if (file.canRead()) FileInputStream(file)
        else MediaPathResolver.findUri(context, path)?.let { context.contentResolver.openInputStream(it) }
    }

    /** Duration in ms of an audio or video file, 0 when unknown. */
    @JvmStatic
    fun getDurationFromPath(context: Context, path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try { retriever.release() } catch (_: Exception) { }
        }
    }

    /** The capture time (ms) from EXIF, else the file's modification time. */
    @JvmStatic
    fun getDateTaken(context: Context, path: String): Long {
        try {
            val exif = ExifInterface(path)
            val text = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: exif.getAttribute(ExifInterface.TAG_DATETIME)
            if (text != null) {
                SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(text)?.let { return it.time }
            }
        } catch (_: Exception) {
        }
        return File(path).lastModified()
    }

    /** Sets DATE_TAKEN (ms) of the MediaStore row. */
    @JvmStatic
    fun setDateTaken(context: Context, path: String, dateTaken: Long) {
        val uri = MediaPathResolver.findUri(context, path) ?: return
        try {
            context.contentResolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken) }, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Sets the file's modification time and DATE_MODIFIED (ms) of the MediaStore row. */
    @JvmStatic
    fun setDateModified(context: Context, path: String, dateModified: Long) {
        File(path).setLastModified(dateModified)
        val uri = MediaPathResolver.findUri(context, path) ?: return
        try {
            context.contentResolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified / 1000) }, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun updateDateTaken(context: Context, path: String, dateTaken: Long) = setDateTaken(context, path, dateTaken)

    @JvmStatic
    fun updateDateModified(context: Context, path: String, dateModified: Long) = setDateModified(context, path, dateModified)

    /** Rescans [path] so MediaStore matches the file; [callback] runs on the main thread afterwards. */
    @JvmStatic
    @JvmOverloads
    fun scanFile(context: Context, path: String, callback: (() -> Unit)? = null) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null) { _, _ ->
            if (callback != null) Handler(Looper.getMainLooper()).post { callback() }
        }
    }

    /** Rescans [path]; [callback] receives true once done. */
    @JvmStatic
    fun updateMedia(context: Context, path: String, callback: ((Boolean) -> Any?)?) {
        scanFile(context, path) { callback?.invoke(true) }
    }

    /** Deletes the file and its MediaStore row; [callback] gets whether the file is gone. */
    @JvmStatic
    fun deleteFile(context: Context, path: String, callback: ((Boolean) -> Any?)?) {
        val file = File(path)
        var deleted = !file.exists() || file.delete()
        try {
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!deleted) deleted = !file.exists()
        callback?.invoke(deleted)
    }

    /**
     * Moves the rows of [contentUri] selected by "_data LIKE ?" with [selectionArgs] from
     * [sourceFolder] to [destinationFolder] (after a folder copy or move).
     */
    @JvmStatic
    fun saveToMediaStore(context: Context, contentUri: Uri, sourceFolder: String, destinationFolder: String, selectionArgs: Array<String>) {
        val resolver = context.contentResolver
        resolver.query(contentUri, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA), MediaStore.MediaColumns.DATA + " LIKE ?", selectionArgs, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val oldPath = cursor.getString(1) ?: continue
                if (!oldPath.startsWith(sourceFolder)) continue
                val newPath = destinationFolder + oldPath.substring(sourceFolder.length)
                val values = ContentValues().apply { put(MediaStore.MediaColumns.DATA, newPath) }
                resolver.update(android.content.ContentUris.withAppendedId(contentUri, id), values, null, null)
            }
        }
    }
}
