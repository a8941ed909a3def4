// Stand-ins for host parts that Robolectric leaves out, in every run (robolectric.properties names
// them): the device's media scanner, and the Os.dup and close that ExifInterface calls on a file descriptor.
package com.easy.apps.garbebex

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import hoststubs.MediaStoreStandIn
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's media scanner (Robolectric's records each scan and never answers): a file without a
 * row gets one, the row of a file that is gone is dropped (a folder's files alike), the provider
 * re-reads a rewritten file at the query, and each path is answered with its content Uri (null for a
 * folder or a file that is gone).
 */
@Implements(MediaScannerConnection::class)
class ScannerShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { callback?.onScanCompleted(it, scan(context.contentResolver, File(it))) }
        }

        /** The rows at [file] or under it, trashed ones too: id, path and media type. */
        private fun rows(resolver: ContentResolver, file: File): List<Triple<Long, File, Int>> {
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "_data = ? OR substr(_data, 1, ?) = ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(file.path, "${file.path.length + 1}", "${file.path}/"))
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE)
            }
            return resolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_id", "_data", "media_type"), args, null)!!.use { c ->
                generateSequence { if (c.moveToNext()) Triple(c.getLong(0), File(c.getString(1)), c.getInt(2)) else null }.toList()
            }
        }

        private fun scan(resolver: ContentResolver, file: File): Uri? {
            val known = rows(resolver, file)
            for ((id, path, type) in known) if (!path.exists()) resolver.delete(ContentUris.withAppendedId(MediaStoreStandIn.collectionOf(type), id), null, null)
            val paths = known.map { it.second }.toSet()
            // files under a folder that holds a .nomedia file get no row, as the provider hides them
            file.walkTopDown().filter { it.isFile && it !in paths && !MediaStoreStandIn.isUnderNoMedia(it, Environment.getExternalStorageDirectory()) }.forEach {
                val type = MediaStoreStandIn.mediaType(MediaStoreStandIn.mimeOf(it.name))
                if (type != 0) resolver.insert(MediaStoreStandIn.collectionOf(type), ContentValues().apply { put("_data", it.path); put("_display_name", it.name) })
            }
            if (!file.isFile) return null
            return rows(resolver, file).firstOrNull { it.second == file }?.let { ContentUris.withAppendedId(MediaStoreStandIn.collectionOf(it.third), it.first) }
        }
    }
}

/** Os.dup, native and null on this host: the device's dup names the same open file. */
@Implements(className = "libcore.io.ForwardingOs", isInAndroidSdk = false)
open class OsDupShadow {
    @Implementation
    fun dup(fd: java.io.FileDescriptor): java.io.FileDescriptor = fd
}

/** The host's Os (a BlockGuardOs) with that dup; its close, which Robolectric leaves undone, does nothing. */
@Implements(className = "libcore.io.BlockGuardOs", isInAndroidSdk = false)
class BlockGuardOsShadow : OsDupShadow() {
    @Implementation
    fun close(fd: java.io.FileDescriptor) = Unit
}
