/*
 * Decides whether the activity's folder holds no media, and if so shows the empty-folder view on
 * the main thread. The check either lists the directory on disk or waits for the media store
 * source, depending on storage access. Any failure other than cancellation also shows the empty
 * view.
 */
package app.gallery.ui2

import android.os.Build
import android.os.Environment
import app.fileops.PathUtils
import renmero.items.Folder
import com.easy.apps.garbebex.activity.FolderActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class FolderScanTask(private val activity: FolderActivity) {
    suspend fun run() {
        try {
            val f = File(activity.folder.path)
            // With direct file access, or for a hidden folder the media store leaves out, the folder is
            // scanned on disk, otherwise the media store cache is used
            val isEmpty = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() || Folder.isHiddenPath(f))
                // Extensions are compared in lowercase, and a name without a dot is compared
                // whole, so a file named "JPG" counts as media.
                f.list()?.none { name -> (PathUtils.imageExtensions + PathUtils.videoExtensions + PathUtils.audioExtensions).contains(name.substringAfterLast('.', name).lowercase(Locale.ROOT)) }
            else {
                activity.storeMediaSource.awaitReady()
                activity.storeMediaSource.dataFlow.value.mediaByFolder[activity.folder.path].isNullOrEmpty()
            }
            // A null result from an unreadable directory counts as empty too.
            if (isEmpty != false) {
                withContext(Dispatchers.Main) { EmptyFolderBinder(activity)() }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the scope stops instead of showing the empty view.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { EmptyFolderBinder(activity)() }
        }
    }
}
