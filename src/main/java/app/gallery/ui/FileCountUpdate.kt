package app.gallery.ui

import android.view.View
import com.easy.apps.garbebex.databinding.FileScanItemBinding

/**
 * Updates the file scan item with folder/media counts and shows the size loading indicator in place of the size.
 */
class FileCountUpdate(
    private val binding: FileScanItemBinding,
    private val folderCount: Int,
    private val mediaCount: Int,
) {
    fun run() {
        // Touches views, so it must run on the main thread.
        binding.size.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        // Counts are shown as plain decimals, e.g. 3 and 12.
        binding.folderCount.text = folderCount.toString()
        binding.mediaCount.text = mediaCount.toString()
    }
}
