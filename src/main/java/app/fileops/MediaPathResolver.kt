/*
 * Turns file paths into MediaStore content uris and back, and finds the storage roots. getMediaId
 * looks a path up in the Files collection by its _data column, findUri appends that id to the
 * image, video or audio collection chosen by the path, and getContentUri falls back to a file uri.
 * insertMediaEntry uses findUri to choose between updating a row and inserting one. Failed lookups
 * return 0, null or "", not exceptions, and the one-line members only delegate to these methods.
 * StoragePrefs reads and writes the SAF strings.
 */
package app.fileops

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import renmero.items.Media
import java.io.File
import java.util.Locale

/** Maps between file paths, MediaStore rows and storage volumes. */
object MediaPathResolver {

    /** The SAF grants kept in the "Prefs" preferences (keys *_2). */
    class StoragePrefs(context: Context) {
        /**
         * Each StoragePrefs opens the "Prefs" file by name, so every instance reads and writes the
         * same values.
         */
        @JvmField
        val sharedPrefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

        /**
         * An unset key reads as "". The setter uses apply(), so the new value can be read back at
         * once, while the disk write happens later.
         */
        var treeUri: String
            get() = sharedPrefs.getString("tree_uri_2", "")!!
            set(value) = sharedPrefs.edit().putString("tree_uri_2", value).apply()

        var otgTreeUri: String
            get() = sharedPrefs.getString("otg_tree_uri_2", "")!!
            set(value) = sharedPrefs.edit().putString("otg_tree_uri_2", value).apply()

        var otgPartition: String
            get() = sharedPrefs.getString("otg_partition_2", "")!!
            set(value) = sharedPrefs.edit().putString("otg_partition_2", value).apply()

        var otgPath: String
            get() = sharedPrefs.getString("otg_real_path_2", "")!!
            set(value) = sharedPrefs.edit().putString("otg_real_path_2", value).apply()
    }

    @JvmStatic
    fun prefs(context: Context): StoragePrefs = StoragePrefs(context)

    /** Root of the internal shared storage, e.g. "/storage/emulated/0". */
    @JvmStatic
    fun getRootPath(): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /** Root of the removable SD card, e.g. "/storage/1234-ABCD", or "" when there is none. */
    @JvmStatic
    fun getSdCardRootPath(): String {
        val context = app.util3.appContext
        val internal = getRootPath()
        // Entries for volumes that are not mounted can be null. Cutting at "/Android/" turns
        // "/storage/1234-ABCD/Android/data/<pkg>/files" into "/storage/1234-ABCD", and the first
        // root that differs from the internal one, ignoring case, is returned.
        return context.getExternalFilesDirs(null)
            .filterNotNull()
            .map { it.absolutePath.substringBefore("/Android/") }
            .firstOrNull { !it.equals(internal, true) && it.isNotEmpty() }
            ?: ""
    }

    /**
     * These four aliases all return getSdCardRootPath().
     */
    @JvmStatic
    fun sdCardPath(): String = getSdCardRootPath()

    @JvmStatic
    fun secondaryPath(): String = getSdCardRootPath()

    @JvmStatic
    fun getStoragePath(): String = getSdCardRootPath()

    @JvmStatic
    fun resolve(): String = getSdCardRootPath()

    @JvmStatic
    fun localeFor(language: String): Locale = Locale(language)

    /** MediaStore id of the row whose _data is [path], or 0 when there is none. */
    @JvmStatic
    fun getMediaId(context: Context, path: String): Long {
        val uri = MediaStore.Files.getContentUri("external")
        return try {
            // The match on _data is exact. The id comes from the first row, and a null cursor also
            // gives 0.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path), null)?.use {
                if (it.moveToFirst()) it.getLong(0) else 0L
            } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun getIdFromPath(context: Context, path: String): Long = getMediaId(context, path)

    /** Content uri of the MediaStore row for [path], or null when it is not indexed. */
    @JvmStatic
    fun findUri(context: Context, path: String): Uri? {
        val id = getMediaId(context, path)
        if (id == 0L) return null
        val base = when {
            PathUtils.isImage(path) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            PathUtils.isVideo(path) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            PathUtils.isAudio(path) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        return ContentUris.withAppendedId(base, id)
    }

    /** Content uri for [path], falling back to a file uri when it is not indexed. */
    @JvmStatic
    fun getContentUri(context: Context, path: String): Uri = findUri(context, path) ?: Uri.fromFile(File(path))

    @JvmStatic
    fun getUri(context: Context, path: String): Uri = getContentUri(context, path)

    @JvmStatic
    fun resolveUri(context: Context, path: String): Uri? = findUri(context, path)

    /** The file path behind [uri]: its file path, or the _data column of a content uri. */
    @JvmStatic
    fun resolvePath(context: Context, uri: Uri): String? {
        // A file uri needs no query, and its path is returned as it is.
        if (uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                // A row whose _data is null gives null, as does an empty cursor.
                if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = resolvePath(context, uri)

    /**
     * The resolver's type comes first. Only when it is null is the type guessed from the resolved
     * path, then from the uri's own path.
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri)
            ?: PathUtils.mimeType(resolvePath(context, uri) ?: uri.path ?: "")

    @JvmStatic
    fun getSizeFromUri(context: Context, uri: Uri): Long {
        return try {
            // A descriptor that runs to the end of the file reports
            // AssetFileDescriptor.UNKNOWN_LENGTH (-1), not a size.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Adds or refreshes the MediaStore row for a file written by the app, with its dates (ms).
     */
    @JvmStatic
    fun insertMediaEntry(context: Context, path: String, type: Media.Type, dateTaken: Long, dateModified: Long): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, PathUtils.getFileName(path))
            put(MediaStore.MediaColumns.MIME_TYPE, PathUtils.mimeType(path))
            // DATE_MODIFIED is stored in seconds, so 1700000000123 ms becomes 1700000000, while
            // DATE_TAKEN keeps milliseconds and is left out for audio.
            put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified / 1000)
            if (type != Media.Type.AUDIO) put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken)
        }
        // An indexed path has its row updated and its existing uri returned, and the count of
        // changed rows is ignored.
        val existing = findUri(context, path)
        return try {
            if (existing != null) {
                context.contentResolver.update(existing, values, null, null)
                existing
            } else {
                val base = when (type) {
                    Media.Type.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    Media.Type.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    Media.Type.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                context.contentResolver.insert(base, values)
            }
        } catch (e: Exception) {
            // A failed update or insert is logged and ends in null.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun registerMedia(context: Context, path: String, type: Media.Type, dateTaken: Long, dateModified: Long): Uri? =
        insertMediaEntry(context, path, type, dateTaken, dateModified)
}
