package app.gallery2

import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Counts a folder's files and sub-folders and shows them on its item, then loads the folder's
 * size once per tag and shows it when ready.
 */
suspend fun scanFolder(
    file: File,
    fragment: FolderTargetDialogFragment,
    tag: String,
    binding: FolderScanItemBinding,
) {
    val children = file.listChildFiles()
    val fileCount = children.count { it.isFileItem() }
    val folderCount = children.count { it.isDirectory }

    withContext(Dispatchers.Main) {
        binding.apply {
            // A count of zero or one is left out. For example, 3 folders and 1 file show "(3
            // folders )".
            val folders = if (folderCount > 1) "$folderCount folders " else ""
            val files = if (fileCount > 1) "$fileCount files" else ""
            countText.text = "($folders$files)"
        }
    }

    // The size job is stored per tag, so binding the same item again awaits the existing job
    // instead of walking the folder again.
    val fileSize = fragment.cacheMap.getOrPut(tag) {
        fragment.lifecycleScope.async(Dispatchers.Default) { file.folderSize() }
    }

    withContext(Dispatchers.Main) {
        val formatted = fileSize.await().formatSize(false)
        binding.apply {
            countText.text = "${countText.text} ($formatted)"
            // The checkbox is enabled and the item made fully opaque only after the size has
            // arrived.
            checkbox.isEnabled = true
            root.alpha = 1.0f
        }
    }
}
