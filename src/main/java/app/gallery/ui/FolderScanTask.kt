/*
 * Fills a folder row in three steps. It lists the folder's children on IO and counts the supported
 * media files and the subdirectories. It then shows both counts on Main while the progress
 * indicator stands in for the size. Last, it gets or starts a size computation cached per key in
 * the fragment's childCache and runs FolderScanCoroutine with that job on Main.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.fileops.PathUtils
import app.gallery.listChildFiles
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

class FolderScanTask(
    private val folder: File,
    private val viewModel: FolderSelectionFragment,
    private val key: String,
    private val binding: FolderScanItemBinding,
) {
    /**
     * Shows the folder's media and subfolder counts, then its size, which is loaded once per key.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Listing and counting run on IO; the view updates switch to Main.
        val (fileCount, folderCount) = withContext(Dispatchers.IO) {
            val files = folder.listChildFiles()
            // The list is traversed twice. Example: children a.jpg and notes, plus one subfolder,
            // give 1 folder, and 1 media if getSupported accepts only a.jpg.
            files.count { PathUtils.getSupported(it.path) } to files.count { it.isDirectory }
        }
        withContext(Dispatchers.Main) {
            binding.size.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            binding.folderCount.text = folderCount.toString()
            binding.mediaCount.text = fileCount.toString()
        }
        // getOrPut starts a size job only when the key's entry is absent or null, so rescanning
        // the same row reuses the running or finished Deferred. The job lives in the fragment's
        // lifecycleScope, not the row's.
        val job = viewModel.childCache.getOrPut(key) {
            viewModel.lifecycleScope.async(Dispatchers.Default, block = FileSizeCoroutine(folder, null) as suspend CoroutineScope.() -> CharSequence)
        }
        withContext(Dispatchers.Main, FolderScanCoroutine(job, binding, null, key, viewModel) as suspend CoroutineScope.() -> Unit)
    }
}
