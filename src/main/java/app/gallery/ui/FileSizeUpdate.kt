package app.gallery.ui

import android.view.View
import com.easy.apps.garbebex.databinding.FileScanItemBinding
import kotlinx.coroutines.Deferred

/**
 * Shows the loaded size on the file scan item, hides the size loading indicator and clears the pending size job.
 */
class FileSizeUpdate(
    private val source: Deferred<String>,
    private val binding: FileScanItemBinding,
    private val owner: FolderSelectFragment,
    private val key: String,
) {
    /**
     * Suspends until the size text is ready, so the view calls and the entry update below run only
     * after it.
     */
    suspend fun run() {
        binding.size.text = source.await()
        binding.size.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        // The entry for key is set to null rather than removed.
        owner.scanJobsByPath[key] = null
    }
}
