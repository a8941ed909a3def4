package app.rename

import androidx.lifecycle.lifecycleScope
import app.clusters.FolderStore
import app.fileops.FileUtils
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renames the media file [oldPath] to [newName] in the same folder: the file itself (directly, or
 * through its SAF document on the SD card), its MediaStore row and the path-keyed caches.
 * [callback] gets the outcome on the main thread.
 */
fun renameMedia(activity: BaseGalleryActivity, oldPath: String, newName: String, callback: (Boolean) -> Unit) {
    activity.lifecycleScope.launch(Dispatchers.IO) {
        val newPath = PathUtils.getParentPath(oldPath) + "/" + PathUtils.getFileName(newName)
        val target = File(newPath)
        var renamed = !target.exists() && File(oldPath).renameTo(target)
        if (!renamed && !target.exists()) {
            renamed = FileUtils.getDocumentFile(activity, oldPath)?.renameTo(target.name) == true
        }
        if (renamed) {
            FileUtils.updateInMediaStore(activity, oldPath, newPath, null)
            MediaStoreHelper.scanFile(activity, newPath)
            activity.storeMediaSource.renameMedia(oldPath, newPath)
            activity.storeMediaSource.allMediaCache.renameMedia(oldPath, newPath)
            activity.tagsMediaCache.renameMedia(oldPath, newPath)
            activity.hiddenCache.renamedMedia(oldPath, newPath)
            // The store scans again, so the lists show the new name.
            FolderStore.requestRefresh(activity.storeMediaSource)
        }
        withContext(Dispatchers.Main) { callback(renamed) }
    }
}
