package app.gallery.ui

import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.Deferred
import utils.hide
import utils.show

class FolderScanItemUpdater(
    private val scope: Deferred<CharSequence>,
    val binding: FolderScanItemBinding,
    val key: String,
    private val viewModel: FolderSelectionFragment
) {
    suspend fun run() {
        val temp = binding.size
        // Suspends until the size text is ready. Only then is the progress indicator swapped for
        // it.
        temp.text = scope.await()
        binding.size.show()
        binding.progress.hide()
        viewModel.checkedCache[key] = null
    }
}
