package app.rename

import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import app.fileops.FileUtils
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renmero.items.Folder
import java.io.File

/**
 * Renames [folder] to [name] inside the same parent: the folder on disk (directly, or through its
 * SAF document on the SD card), the MediaStore paths of its media and the folder-keyed caches.
 */
class FolderRenameTask(
    private val activity: BaseGalleryActivity,
    private val folder: Folder,
    private val name: String
) {
    /** The full path after the rename. */
    val newPath: String = PathUtils.getParentPath(folder.path) + "/" + name

    /** Runs the rename off the main thread; [callback] gets the outcome on the main thread. */
    fun execute(callback: (Boolean) -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val oldPath = folder.path
            val target = File(newPath)
            var renamed = !target.exists() && File(oldPath).renameTo(target)
            if (!renamed && !target.exists()) {
                renamed = FileUtils.getDocumentFile(activity, oldPath)?.renameTo(name) == true
            }
            if (renamed) {
                val collections = listOf(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                )
                for (uri in collections) {
                    try {
                        MediaStoreHelper.saveToMediaStore(activity, uri, oldPath, newPath, arrayOf("$oldPath/%"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                MediaStoreHelper.scanFile(activity, newPath)
                activity.actualFolders.rename(oldPath, newPath)
                activity.hiddenCache.renamedFolder(oldPath, newPath)
                activity.groupCoverCache.renamedFolder(oldPath, newPath)
                activity.pinnedFolders.renamedFolder(oldPath, newPath)
                activity.sortSavingFolders.renamedFolder(oldPath, newPath)
                activity.createdFoldersCache.renamedFolder(oldPath, newPath)
                activity.manualSortingFoldersCache.renamedFolder(oldPath, newPath)
                activity.tagsMediaCache.renamePathPrefix(oldPath, newPath)
            }
            withContext(Dispatchers.Main) { callback(renamed) }
        }
    }
}
