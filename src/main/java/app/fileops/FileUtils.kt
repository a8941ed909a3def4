package app.fileops

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import app.gallery.listChildFiles
import app.gallery.toShareableUri
import java.io.File

/**
 * Directory sizes, and the SAF (DocumentFile) and MediaStore helpers of the file operations. The
 * library roles of the merged class (okio, webkit features, dots indicator, Glide module loading)
 * are in FileUtilsLibraryKinds.kt, out of the build.
 */
abstract class FileUtils {

    companion object {

        const val NONE = 0

        /** Cached value dropped by the media scan; cleared before each scan. */
        @JvmField
        var cache: Any? = null

        /**
         * Recursively sums file lengths under dir. A missing dir gives 0, and subdirectories add
         * their own recursive totals rather than their entry length.
         */
        @JvmStatic
        fun directorySize(dir: File): Long {
            var size = 0L
            if (dir.exists()) {
                val children = listChildFiles(dir)
                for (i in 0 until children.size) {
                    val file = children[i]
                    val next: Long
                    if (file.isDirectory()) {
                        next = directorySize(file)
                    } else {
                        if (!file.name.startsWith('.')) {
                            dir.name.startsWith('.')
                        }
                        next = file.length()
                    }
                    size += next
                }
            }
            return size
        }

        @JvmStatic
        fun sizeOf(file: File): Long {
            var size: Long
            if (file.isDirectory) size = directorySize(file) else size = file.length()
            return size
        }

        /** Runs a callback of any of the shapes the callers pass (Function0/1, Runnable) with [value]. */
        @Suppress("UNCHECKED_CAST")
        private fun callBack(callback: Any?, value: Any?) {
            when (callback) {
                null -> {}
                is Function1<*, *> -> (callback as (Any?) -> Any?).invoke(value)
                is Function0<*> -> callback.invoke()
                is Runnable -> callback.run()
            }
        }

        @JvmStatic
        fun root(): String = MediaStoreHelper.internalRootPath

        @JvmStatic
        fun primaryStoragePath(): String = MediaStoreHelper.internalRootPath

        @JvmStatic
        fun isSdCardPath(path: String): Boolean = MediaStoreHelper.isOnSdCard(path)

        @JvmStatic
        fun isRemovablePath(path: String): Boolean = MediaStoreHelper.isOnSdCard(path)

        @JvmStatic
        fun toUri(path: String): Uri = MediaStore.Files.getContentUri("external")

        @JvmStatic
        fun fileExists(context: Context, path: String): Boolean =
            File(path).exists() || getDocumentFile(context, path)?.exists() == true

        @JvmStatic
        fun exists(context: Context, path: String): Boolean = fileExists(context, path)

        /** Whether the app may write the file directly (not through SAF). */
        @JvmStatic
        fun canOverwrite(context: Context, path: String): Boolean {
            val file = File(path)
            return if (file.exists()) file.canWrite() else file.parentFile?.canWrite() == true
        }

        /**
         * The SAF document of a path on the SD card or USB drive, through the granted tree uri;
         * null when no grant is held or the document does not exist.
         */
        @JvmStatic
        fun getDocumentFile(context: Context, path: String): DocumentFile? {
            val prefs = MediaPathResolver.prefs(context)
            val volume = MediaStoreHelper.getVolumePath(context, path)
            val treeUri = when {
                prefs.otgPath.isNotEmpty() && volume == prefs.otgPath -> prefs.otgTreeUri
                volume != MediaStoreHelper.internalRootPath -> prefs.treeUri
                else -> ""
            }
            if (treeUri.isEmpty()) return null
            var document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri)) ?: return null
            val relative = path.removePrefix(volume).trim('/')
            if (relative.isEmpty()) return document
            for (part in relative.split('/')) {
                document = document.findFile(part) ?: return null
            }
            return document
        }

        @JvmStatic
        fun getSafDocument(context: Context, path: String): DocumentFile? = getDocumentFile(context, path)

        @JvmStatic
        fun findDocumentFile(context: Context, path: String): DocumentFile? = getDocumentFile(context, path)

        /** Rescans [path]; [callback] runs afterwards. */
        @JvmStatic
        fun rescanPath(context: Context, path: String, callback: Any?) {
            MediaStoreHelper.scanFile(context, path) { callBack(callback, true) }
        }

        @JvmStatic
        fun scan(context: Context, path: String, callback: Any?) = rescanPath(context, path, callback)

        @JvmStatic
        fun refreshMedia(context: Context, path: String, callback: Any?) = rescanPath(context, path, callback)

        /** Drops the MediaStore row of [path]; [callback] gets whether a row went. */
        @JvmStatic
        fun deleteFromMediaStore(context: Context, path: String, callback: Any?) {
            val deleted = try {
                context.contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path)) > 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            callBack(callback, deleted)
        }

        @JvmStatic
        fun notifyDeleted(context: Context, path: String, callback: Any?) = deleteFromMediaStore(context, path, callback)

        /** Points the MediaStore row of [oldPath] at [newPath] (after a rename). */
        @JvmStatic
        fun updateInMediaStore(context: Context, oldPath: String, newPath: String, callback: Any?) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, newPath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, PathUtils.getFileName(newPath))
            }
            val updated = try {
                context.contentResolver.update(MediaStore.Files.getContentUri("external"), values, MediaStore.MediaColumns.DATA + " = ?", arrayOf(oldPath)) > 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            callBack(callback, updated)
        }

        @JvmStatic
        fun updateMediaStorePath(context: Context, destinationPath: String, sourcePath: String) =
            updateInMediaStore(context, sourcePath, destinationPath, null)

        /**
         * Moves the MediaStore rows of [contentUri] selected by [selectionArgs] (a "_data LIKE ?"
         * pattern such as "/a/old%") from [sourceFolder] to [destinationFolder].
         */
        @JvmStatic
        fun saveToMediaStore(context: Context, contentUri: Uri, sourceFolder: String, destinationFolder: String, selectionArgs: Array<String>) =
            MediaStoreHelper.saveToMediaStore(context, contentUri, sourceFolder, destinationFolder, selectionArgs)

        /**
         * Output stream for a new (or replaced) media file: the file itself where the app may
         * write, else a SAF document created in its folder. Null when neither is possible.
         */
        @JvmStatic
        fun openOutputStream(context: Context, path: String, mimeType: String): java.io.OutputStream? {
            val file = File(path)
            if (canOverwrite(context, path)) {
                file.parentFile?.mkdirs()
                return java.io.FileOutputStream(file)
            }
            val document = getDocumentFile(context, path)
                ?: getDocumentFile(context, PathUtils.getParentPath(path))?.createFile(mimeType, file.name)
                ?: return null
            return context.contentResolver.openOutputStream(document.uri, "wt")
        }

        /** Runs [task] for a path the app may write directly. */
        @JvmStatic
        fun runForPath(context: Context, path: String, task: () -> Any?) {
            task()
        }

        @JvmStatic
        fun shareFileByPath(context: Context, path: String) {
            val uri = MediaPathResolver.findUri(context, path)
                ?: Uri.fromFile(File(path)).toShareableUri()
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = PathUtils.mimeType(path)
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

}
