// Stand-in for the host's MediaStore provider (authority "media"), for runs under Robolectric,
// which has no media provider. It serves the real files under one folder: an in-memory SQLite
// table with the MediaStore columns the app reads, filled by scanning the folder, and runs the
// app's own selection, sort order, update, insert and delete against it. A rename (new
// _display_name or _data) renames the file, a delete deletes it, an insert creates the file when
// it is opened for writing; files under a folder holding .nomedia are left out. Register it with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").
package hoststubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class MediaStoreStandIn : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    /** The folder whose files are served; the device's external storage by default. */
    var root: File = Environment.getExternalStorageDirectory()

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT," +
                " _size INTEGER DEFAULT 0, mime_type TEXT, media_type INTEGER DEFAULT 0, date_added INTEGER DEFAULT 0," +
                " date_modified INTEGER DEFAULT 0, datetaken INTEGER, width INTEGER DEFAULT 0, height INTEGER DEFAULT 0," +
                " duration INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT," +
                " relative_path TEXT, volume_name TEXT DEFAULT 'external_primary', is_trashed INTEGER DEFAULT 0," +
                " is_pending INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0, album TEXT, artist TEXT, album_id INTEGER DEFAULT 0," +
                " resolution TEXT, file_modified INTEGER DEFAULT 0)"
        )
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, video_id INTEGER)")
        return true
    }

    /** Reads the folder again: a row for each image, video and audio file under [root]. */
    fun scan() {
        // Each scan empties the table and inserts new rows, so a file can get a different _id
        // after every scan. The platform's MediaStore keeps a file's row and _id when it scans the
        // file again.
        db.delete("files", null, null)
        root.walkTopDown().filter { it.isFile && mediaType(mimeOf(it.name)) != 0 }.forEach { addRow(it) }
    }

    private fun addRow(file: File): Long {
        val values = describe(file)
        return db.insert("files", null, values)
    }

    private fun describe(file: File, values: ContentValues = ContentValues()): ContentValues {
        val mime = mimeOf(file.name)
        val parent = file.parentFile ?: root
        values.put("_data", file.absolutePath)
        values.put("_display_name", file.name)
        values.put("title", file.nameWithoutExtension)
        values.put("_size", file.length())
        values.put("mime_type", mime)
        values.put("media_type", mediaType(mime))
        // Here date_added is the file's last-modified time. The platform records the time the file
        // was added to the store.
        values.put("date_added", file.lastModified() / 1000)
        values.put("date_modified", file.lastModified() / 1000)
        // datetaken comes only from the file's modified time here. The platform's scanner reads it
        // from an image's EXIF data when the image has it.
        values.put("datetaken", file.lastModified())
        // when the file was last read, to tell a file rewritten since
        values.put("file_modified", file.lastModified())
        values.put("bucket_id", parent.absolutePath.lowercase().hashCode())
        values.put("bucket_display_name", parent.name)
        values.put("relative_path", relativePath(parent))
        if (mime.startsWith("image/") && file.length() > 0) {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, options)
            values.put("width", maxOf(options.outWidth, 0))
            values.put("height", maxOf(options.outHeight, 0))
            values.put("resolution", "${maxOf(options.outWidth, 0)}\u00d7${maxOf(options.outHeight, 0)}")
        }
        if (!mime.startsWith("image/") && file.length() > 0) {
            // Videos and audio: the duration that the file's metadata gives (0 when it has none).
            values.put("duration", runCatching {
                MediaMetadataRetriever().run {
                    setDataSource(file.absolutePath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                }
            }.getOrNull() ?: 0L)
        }
        return values
    }

    private fun relativePath(dir: File): String {
        val rel = dir.absolutePath.removePrefix(root.absolutePath).trim('/')
        return if (rel.isEmpty()) "" else "$rel/"
    }

    /** The media type filter of a collection Uri, null for the files collection. */
    private fun collectionType(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        else -> null
    }

    private fun isThumbnails(uri: Uri) = uri.pathSegments.getOrNull(2) == "thumbnails"

    private fun rowId(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    private fun where(uri: Uri, selection: String?, trashed: Int): Pair<String, Array<String>> {
        val parts = ArrayList<String>()
        val args = ArrayList<String>()
        collectionType(uri)?.let { parts.add("media_type = $it") }
        rowId(uri)?.let { parts.add("_id = ?"); args.add(it.toString()) }
        // Only is_trashed is matched here, so rows with is_pending = 1 are returned like any other
        // row. The platform leaves pending items out by default.
        when (trashed) {
            MediaStore.MATCH_EXCLUDE -> parts.add("is_trashed = 0")
            MediaStore.MATCH_ONLY -> parts.add("is_trashed = 1")
        }
        if (!selection.isNullOrBlank()) parts.add("($selection)")
        return Pair(if (parts.isEmpty()) "1" else parts.joinToString(" AND "), args.toTypedArray())
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor? = select(uri, projection, selection, selectionArgs, sortOrder, null, MediaStore.MATCH_EXCLUDE)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor? {
        val args = queryArgs ?: Bundle()
        val sort = args.getString(ContentResolver_QUERY_ARG_SQL_SORT_ORDER)
            ?: args.getStringArray(ContentResolver_QUERY_ARG_SORT_COLUMNS)?.joinToString(", ") {
                it + if (args.getInt(ContentResolver_QUERY_ARG_SORT_DIRECTION, 0) == 1) " DESC" else " ASC"
            }
        val limit = args.getInt(ContentResolver_QUERY_ARG_LIMIT, -1).takeIf { it >= 0 }?.let {
            "$it OFFSET ${args.getInt(ContentResolver_QUERY_ARG_OFFSET, 0)}"
        }
        return select(
            uri, projection, args.getString(ContentResolver_QUERY_ARG_SQL_SELECTION),
            args.getStringArray(ContentResolver_QUERY_ARG_SQL_SELECTION_ARGS), sort, limit,
            args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE),
        )
    }

    private fun select(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
        limit: String?, trashed: Int,
    ): Cursor {
        if (isThumbnails(uri)) return db.query("thumbnails", projection, selection, selectionArgs, null, null, sortOrder)
        // as the host's scanner does once a file is written: rows inserted empty get the file's details,
        // and the row of a file rewritten since it was read its new size, date and dimensions, which
        // its observers hear of
        val rewritten = HashSet<Int>()
        db.query("files", arrayOf("_id", "_data", "_size", "media_type", "file_modified"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                val file = File(c.getString(1))
                if (file.length() == 0L || file.lastModified() == c.getLong(4)) continue
                val described = describe(file)
                val values = if (c.getLong(2) == 0L) described else ContentValues().apply {
                    for (key in REREAD) described.getAsString(key)?.let { put(key, it) }
                    rewritten.add(c.getInt(3))
                }
                db.update("files", values, "_id = ?", arrayOf(c.getLong(0).toString()))
            }
        }
        for (type in rewritten) notifyChange(collectionOf(type))
        val (w, a) = where(uri, selection, trashed)
        // as the host's scanner does, files under a folder that holds a .nomedia file are left out
        val hidden = db.query("files", arrayOf("_id", "_data"), null, null, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to File(c.getString(1)) else null }.filter { (_, file) ->
                isUnderNoMedia(file, root)
            }.map { it.first }.toList()
        }
        val cursor = db.query("files", projection, "$w AND _id NOT IN (${hidden.joinToString()})", a + (selectionArgs ?: emptyArray()), null, null, sortOrder, limit)
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun getType(uri: Uri): String? = rowId(uri)?.let {
        db.rawQuery("SELECT mime_type FROM files WHERE _id = ?", arrayOf(it.toString())).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val v = ContentValues(values ?: ContentValues())
        val name = v.getAsString("_display_name") ?: return null
        val dir = v.getAsString("_data")?.let { File(it).parentFile }
            ?: File(root, v.getAsString("relative_path") ?: defaultDir(uri))
        val file = File(dir, name)
        if (!v.containsKey("mime_type")) v.put("mime_type", mimeOf(name))
        val described = describe(file)
        for (key in described.keySet()) if (!v.containsKey(key) || key == "_data") v.put(key, described.getAsString(key))
        v.put("media_type", collectionType(uri) ?: mediaType(v.getAsString("mime_type")))
        val id = db.insert("files", null, v)
        notifyChange(uri)
        return ContentUris.withAppendedId(collectionUri(uri), id)
    }

    private fun defaultDir(uri: Uri) = when (collectionType(uri)) {
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> Environment.DIRECTORY_MOVIES
        MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> Environment.DIRECTORY_MUSIC
        else -> Environment.DIRECTORY_PICTURES
    }

    private fun collectionUri(uri: Uri): Uri =
        if (rowId(uri) != null) uri.buildUpon().path(uri.pathSegments.dropLast(1).joinToString("/", "/")).build() else uri

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        if (values == null) return 0
        val (w, a) = where(uri, selection, MediaStore.MATCH_INCLUDE)
        var count = 0
        db.query("files", arrayOf("_id", "_data"), w, a + (selectionArgs ?: emptyArray()), null, null, null).use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val old = File(c.getString(1))
                val v = ContentValues(values)
                val target = when {
                    v.containsKey("_data") -> File(v.getAsString("_data"))
                    v.containsKey("_display_name") -> File(old.parentFile, v.getAsString("_display_name"))
                    v.containsKey("relative_path") -> File(File(root, v.getAsString("relative_path")), old.name)
                    else -> old
                }
                if (target != old && old.exists()) {
                    target.parentFile?.mkdirs()
                    if (!old.renameTo(target)) continue
                }
                if (target != old) describe(target, v)
                count += db.update("files", v, "_id = ?", arrayOf(id.toString()))
            }
        }
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, MediaStore.MATCH_INCLUDE)
        val all = a + (selectionArgs ?: emptyArray())
        db.query("files", arrayOf("_data"), w, all, null, null, null).use { c ->
            while (c.moveToNext()) File(c.getString(0)).delete()
        }
        val count = db.delete("files", w, all)
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = rowId(uri) ?: throw FileNotFoundException(uri.toString())
        val path = db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(id.toString())).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        } ?: throw FileNotFoundException(uri.toString())
        val file = File(path)
        if (mode.contains('w')) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    private fun notifyChange(uri: Uri) = context!!.contentResolver.notifyChange(uri, null)

    companion object {
        private const val ContentResolver_QUERY_ARG_SQL_SELECTION = "android:query-arg-sql-selection"
        private const val ContentResolver_QUERY_ARG_SQL_SELECTION_ARGS = "android:query-arg-sql-selection-args"
        private const val ContentResolver_QUERY_ARG_SQL_SORT_ORDER = "android:query-arg-sql-sort-order"
        private const val ContentResolver_QUERY_ARG_SORT_COLUMNS = "android:query-arg-sort-columns"
        private const val ContentResolver_QUERY_ARG_SORT_DIRECTION = "android:query-arg-sort-direction"
        private const val ContentResolver_QUERY_ARG_LIMIT = "android:query-arg-limit"
        private const val ContentResolver_QUERY_ARG_OFFSET = "android:query-arg-offset"

        fun mimeOf(name: String): String =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
                ?: EXTRA_TYPES[name.substringAfterLast('.', "").lowercase()] ?: "application/octet-stream"

        private val EXTRA_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "bmp" to "image/bmp", "heic" to "image/heic", "mp4" to "video/mp4",
            "3gp" to "video/3gpp", "mkv" to "video/x-matroska", "webm" to "video/webm", "mov" to "video/quicktime",
            "mp3" to "audio/mpeg", "wav" to "audio/x-wav", "ogg" to "audio/ogg", "m4a" to "audio/mp4", "flac" to "audio/flac",
        )

        /** What the host's scanner reads again from a rewritten file. */
        private val REREAD = listOf("_size", "date_modified", "width", "height", "resolution", "duration", "file_modified")

        /** The collection of a media type: video, audio, else images. */
        fun collectionOf(mediaType: Int): Uri = when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        /** Whether a folder between [file] and [root] holds a .nomedia file. */
        fun isUnderNoMedia(file: File, root: File): Boolean =
            generateSequence(file.parentFile) { it.parentFile }.takeWhile { it.path.startsWith(root.path) }.any { File(it, ".nomedia").exists() }

        fun mediaType(mime: String): Int = when {
            mime.startsWith("image/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            mime.startsWith("video/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            mime.startsWith("audio/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
            else -> 0
        }
    }
}
