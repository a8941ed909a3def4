package app.transfer

import androidx.appcompat.widget.b3_2
import androidx.lifecycle.r1_2
import app.fileops.FileDirItem
import app.gallery.listChildFiles
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun scanFolders(request: b3_2, callback: (Boolean) -> Unit) {
    if (!request.a) {
        (request.c as BaseGalleryActivity).getStoreMediaSource().awaitReady()
        // A folder absent from the map gives an empty list, which the deleter finishes without
        // progress UI.
        val mediaList = (request.c as BaseGalleryActivity).getStoreMediaSource().dataFlow.flow.value.mediaByFolder.get(request.d as String)
            ?: emptyList()
        MediaDeleter(request.c as BaseGalleryActivity, mediaList, request.b).delete(r1_2(mediaList, request, callback, 4))
    } else {
        try {
            val iterator: Iterator<File> = listChildFiles(File(request.d as String)).iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                if (!file.isDirectory) {
                    val path = file.absolutePath
                    // Each file waits for its callback before the next starts, so calls never
                    // overlap.
                    suspendCoroutine<Unit> { continuation -> androidx.appcompat.app.a_2.h(request.c as BaseGalleryActivity, FileDirItem(path = path), false) { continuation.resume(Unit) } }
                }
            }
            // Runs only after every child file is handled, so the tree can be found file-free.
            withContext(Dispatchers.IO) { deleteFolders(request) }
            // Reports true even when the folder was kept or its delete failed silently.
            callback.invoke(true)
        } catch (exception: IOException) {
            // Only IOException is caught; other exceptions propagate and the callback is never
            // called.
            exception.printStackTrace()
            callback.invoke(false)
        }
    }
}
