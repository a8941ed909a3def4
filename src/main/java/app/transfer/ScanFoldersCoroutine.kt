/*
 * Empties a folder and then deletes it, by one of two paths. For a visible folder, it waits for
 * the store source and takes that folder's media, which is empty if the folder is unlisted. It
 * hands that media to MediaDeleter with moveToTrash as the single-delete flag, then goes on to
 * scanAndNotify whatever the result. For a hidden folder, it deletes each non-directory file from
 * listChildFiles, then removes the folder. The callback gets false only when an IOException
 * escapes the hidden path.
 */
package app.transfer

import app.gallery.delete.FolderDeleteRequest
import androidx.lifecycle.lifecycleScope
import app.fileops.MediaStoreHelper
import kotlinx.coroutines.launch
import app.fileops.FileDirItem
import app.gallery.listChildFiles
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun scanFolders(request: FolderDeleteRequest, callback: (Boolean) -> Unit) {
    if (!request.isHidden) {
        (request.activity as BaseGalleryActivity).storeMediaSource.awaitReady()
        val mediaList = (request.activity as BaseGalleryActivity).storeMediaSource.dataFlow.value.mediaByFolder.get(request.folderPath as String)
            ?: emptyList()
        val activity = request.activity as BaseGalleryActivity
        // Once the media are deleted, the emptied folder goes too.
        MediaDeleter(activity, mediaList, request.moveToTrash).delete { _ ->
            activity.lifecycleScope.launch { scanAndNotify(request, callback) }
        }
    } else {
        try {
            val iterator: Iterator<File> = File(request.folderPath as String).listChildFiles().iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                if (!file.isDirectory) {
                    val path = file.absolutePath
                    // Suspends until deleteFile's callback fires, so files are removed one at a
                    // time.
                    suspendCoroutine<Unit> { continuation -> MediaStoreHelper.deleteFile(request.activity as BaseGalleryActivity, FileDirItem(path = path).path) { continuation.resume(Unit) } }
                }
            }
            withContext(Dispatchers.IO) { deleteFolders(request) }
            callback.invoke(true)
        } catch (exception: IOException) {
            exception.printStackTrace()
            callback.invoke(false)
        }
    }
}
