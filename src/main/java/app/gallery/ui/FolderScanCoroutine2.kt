package app.gallery.ui

import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.databinding.FileScanItemBinding
import app.gallery.listChildFiles
import app.fileops.FileUtils
import app.fileops.PathUtils
import app.gallery.ByteSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Runs on the caller's dispatcher. Listing and counting switch to IO; the text updates switch to Main.
 */
suspend fun FolderSelectFragment.scanFolderContents(
    folder: File,
    folderPath: String,
    binding: FileScanItemBinding,
) {
    val (fileCount, folderCount) = withContext(Dispatchers.IO) {
        val files = folder.listChildFiles()
        // Counts cover direct children only, not nested folders.
        files.count { PathUtils.getSupported(it.path) } to files.count { it.isDirectory }
    }

    withContext(Dispatchers.Main) {
        binding.folderCount.text = folderCount.toString()
        binding.mediaCount.text = fileCount.toString()
    }

    // One background size scan per folder path, shared between rebinds
    val folderScanJob = folderScanJobs.getOrPut(folderPath) {
        // Started in the fragment's lifecycleScope, so the scan is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.async(Dispatchers.Default) {
            FileUtils.directorySize(folder)
        }
    }

    withContext(Dispatchers.Main) {
        // If the scan has already finished, this returns the stored size at once.
        val size = folderScanJob.await()
        folderAsyncSize[folderPath] = size
        binding.size.text = ByteSizeFormatter(size).toFormattedSize(1).format(true)
    }
}
