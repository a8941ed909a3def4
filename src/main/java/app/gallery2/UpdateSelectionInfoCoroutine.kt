/*
 * Builds the selection summary title from the selected media on the IO dispatcher. It then sets
 * that title on the fragment's toolbar, provided the scope is still active and the binding exists.
 */
package app.gallery2

import android.text.SpannableStringBuilder
import app.media.SelectionMenuController
import com.easy.apps.garbebex.databinding.DialogSelectedFilesInfoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UpdateSelectionInfoCoroutine(private val fragment: MediaListFragment, private val selectionViewModel: SelectionMenuController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val title: SpannableStringBuilder = withContext(Dispatchers.IO) { selectionViewModel.buildSelectionSummary(selectionViewModel.selectedMedia()) }
        // A cancelled update leaves the title alone. The binding must be a
        // DialogSelectedFilesInfoBinding, or the cast throws.
        if (scope.isActive) fragment.binding?.let { (it as DialogSelectedFilesInfoBinding).toolbar.setTitle(title) }
    }
}
