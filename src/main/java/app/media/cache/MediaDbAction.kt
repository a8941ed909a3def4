/*
 * Implements two jobs behind one function object, chosen by the constructor used. Mode 0 runs a
 * media query on a SQLite connection, binding a set of media types and then a key, and maps each
 * result row to a Media. Mode 1 rotates an image, writes it to a stream passed in, copies that
 * output back over the source path and reports the result through a callback. The fields are
 * shared by both modes but mean different things in each, so invoke reads them only as the chosen
 * mode defines them.
 */
package app.media.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.fileops.PathUtils
import android.content.Context
import app.fileops.MediaStoreHelper
import renmero.items.Media
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashSet

class MediaDbAction : (Any?) -> Any? {
    /**
     * 0 for the query job, 1 for the rotate job.
     */
    val mode: Int
    /**
     * The MediaCacheDao in mode 0, the Boolean callback in mode 1.
     */
    val owner: Any

    // SQL query in mode 0, source file path in mode 1
    val path: String
    /**
     * The set of Media.Type values in mode 0, the Context used for file access and scanning in
     * mode 1.
     */
    val target: Any
    /**
     * In mode 0 the number of type placeholders before the key, so the key lands at index + 1; in
     * mode 1 the rotation in degrees.
     */
    val index: Int
    /**
     * The key text bound last in mode 0, the output path in mode 1.
     */
    val extra: String

    constructor(
        storage: MediaCacheDao,
        query: String,
        scope: HashSet<*>,
        idx: Int,
        key: String
    ) {
        this.mode = 0
        this.owner = storage
        this.path = query
        this.target = scope
        this.index = idx
        this.extra = key
    }

    constructor(
        callback: (Boolean) -> Unit,
        scanner: Context,
        outputPath: String,
        newPath: String,
        rotation: Int
    ) {
        this.mode = 1
        this.owner = callback
        this.target = scanner
        this.path = outputPath
        this.extra = newPath
        this.index = rotation
    }

    override fun invoke(arg: Any?): Any? {
        when (this.mode) {

            0 -> {
                val types = target as HashSet<*>
                val conn = arg as SQLiteConnection
                val stmt = conn.prepare(path)
                try {
                    // Type placeholders are 1-based and follow the set's iteration order, so two
                    // types take positions 1 and 2.
                    var idx = 1
                    for (item in types) {
                        stmt.bindText(idx, MediaCacheDao.typeToString(item as Media.Type))
                        idx++
                    }

                    // Index must equal the number of types: with two types and index 2 the key
                    // binds at position 3.
                    stmt.bindText(index + 1, extra)

                    // Column positions are looked up by name once, before stepping; a missing
                    // column throws before any row is read.
                    val mediaId = getColumnIndexOrThrow(stmt, "mediaId")
                    val path = getColumnIndexOrThrow(stmt, "path")
                    val dateTaken = getColumnIndexOrThrow(stmt, "dateTaken")
                    val dateModify = getColumnIndexOrThrow(stmt, "dateModify")
                    val size = getColumnIndexOrThrow(stmt, "size")
                    val duration = getColumnIndexOrThrow(stmt, "duration")
                    val type = getColumnIndexOrThrow(stmt, "type")
                    val albumCoverUri = getColumnIndexOrThrow(stmt, "albumCoverUri")
                    val currentPosition = getColumnIndexOrThrow(stmt, "currentPositionMls")
                    val isTrash = getColumnIndexOrThrow(stmt, "isTrash")
                    val width = getColumnIndexOrThrow(stmt, "_width")
                    val height = getColumnIndexOrThrow(stmt, "_height")

                    val list = ArrayList<Media>()
                    // Each step yields one row, and the loop ends when step returns false, so no
                    // matches gives an empty list.
                    while (stmt.step()) {
                        // Integer columns come back as Long: isTrash is true for any non-zero
                        // value, width and height are narrowed to Int, and a NULL albumCoverUri
                        // stays null.
                        list.add(
                            Media(
                                mediaId = stmt.getLong(mediaId),
                                path = stmt.getText(path),
                                dateTaken = stmt.getLong(dateTaken),
                                dateModify = stmt.getLong(dateModify),
                                size = stmt.getLong(size),
                                duration = stmt.getLong(duration),
                                type = MediaCacheDao.stringToType(stmt.getText(type)),
                                albumCoverUri = if (stmt.isNull(albumCoverUri)) null else stmt.getText(albumCoverUri),
                                currentPositionMls = stmt.getLong(currentPosition),
                                isTrash = stmt.getLong(isTrash).toInt() != 0,
                                width = stmt.getLong(width).toInt(),
                                height = stmt.getLong(height).toInt()
                            )
                        )
                    }
                    return list
                } finally {
                    // Closing in finally releases the statement even when binding, lookup or
                    // mapping throws.
                    stmt.close()
                }
            }

            else -> {
                val cb = owner as (Boolean) -> Unit
                val activity = target as Context
                val inPath = path
                val outPath = extra
                // Without a stream nothing can be written, so failure is reported at once.
                if (arg == null) {
                    cb.invoke(false)
                    return Unit
                }

                val stream = arg as FileOutputStream
                try {
                    // An undecodable source makes !! throw; the stream is closed and false is reported.
                    val original = MediaStoreHelper.openInputStream(activity, inPath).use {
                        BitmapFactory.decodeStream(it)
                    }!!

                    val matrix = Matrix()
                    // Rotating by index degrees, for example 90, turns a 4000x3000 bitmap into
                    // 3000x4000 once createBitmap applies the matrix with filtering.
                    matrix.postRotate(index.toFloat())

                    val rotated = Bitmap.createBitmap(
                        original, 0, 0, original.width, original.height, matrix, true
                    )

                    // The format follows the output path's lowercased extension: png and webp keep
                    // their own formats, and anything else, jpg included, is saved as JPEG at
                    // quality 90.
                    val ext = PathUtils.extension(outPath).lowercase()

                    rotated.compress(
                        when (ext) {
                            "png" -> Bitmap.CompressFormat.PNG
                            "webp" -> Bitmap.CompressFormat.WEBP
                            else -> Bitmap.CompressFormat.JPEG
                        },
                        90,
                        stream
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any decode, rotate or compress error closes the stream here and skips the
                    // copy back.
                    stream.close()
                    cb.invoke(false)
                    return Unit
                }

                // copy the rotated file back over the source path
                var inputStream: InputStream? = null
                var outFd: OutputStream? = null
                var copied = false
                try {
                    // A failed copy is logged; the steps below still run and end with
                    // cb(false).
                    inputStream = MediaStoreHelper.openInputStream(activity, outPath)
                    // Opening inPath for writing truncates the source before the output bytes are
                    // copied in with an 8192-byte buffer.
                    outFd = FileOutputStream(inPath)
                    inputStream!!.copyTo(outFd!!, 8192)
                    copied = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    inputStream?.close()
                    outFd?.close()
                }

                // The scanner is told about the source path whether or not the copy succeeded.
                MediaStoreHelper.scanFile(activity.applicationContext, inPath)

                stream.flush()
                stream.close()

                // The callback reports whether the copy back finished, not only whether
                // compression worked.
                cb.invoke(copied)
                return Unit
            }
        }
    }

}
