/*
 * Waits for the deferred size text and shows it in place of the progress indicator, then sets this
 * item's entry in checkedCache to null.
 */
package app.gallery.ui

import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import android.view.View
import kotlinx.coroutines.Deferred

class FolderScanItemUpdater(
    private val scope: Deferred<CharSequence>,
    val binding: FolderScanItemBinding,
    val key: String,
    private val viewModel: FolderSelectionFragment
) {
    suspend fun run() {
        val temp = binding.size
        temp.text = scope.await()
        binding.size.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        viewModel.checkedCache[key] = null
    }
}
