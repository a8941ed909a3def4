/*
 * Deletes a folder from disk, then drops its path from the gallery activity's folder lists and
 * caches. It acts only with the needed storage access and only when the folder tree contains no
 * files.
 */
package app.transfer

import android.os.Build
import android.os.Environment
import app.gallery.delete.FolderDeleteRequest
import app.fileops.DeviceUtils
import app.gallery.deleteRecursively
import app.gallery.ui2.BaseGalleryActivity
import java.io.File

suspend fun deleteFolders(request: FolderDeleteRequest) {
    try {
        // Proceeds before Android 11, or on API 30+ only when all-files access is granted.
        if (!DeviceUtils.isAndroid11OrLater() || Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            val path = request.folderPath as String
            // The folder is only removed when its tree holds no files, just directories
            if (File(path).walkTopDown().all { it.isDirectory }) {
                deleteRecursively(path)
                val activity = request.activity as BaseGalleryActivity
                activity.actualFolders.delete(path)
                activity.pinnedFolders.delete(path)
                activity.sortSavingFolders.delete(path)
                activity.createdFoldersCache.delete(path)
                activity.manualSortingFoldersCache.delete(path)
            }
        }
    } catch (exception: Exception) {
        // Failures are only printed, so callers never see an error.
        exception.printStackTrace()
    }
}
