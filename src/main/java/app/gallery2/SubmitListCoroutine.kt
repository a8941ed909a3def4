/*
 * Loads the selected media on the IO dispatcher and submits that list to the adapter back on the
 * caller's context.
 */
package app.gallery2

import app.media.list.MediaListAdapter
import app.media.SelectionMenuController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitListCoroutine(private val adapter: MediaListAdapter, private val selectionViewModel: SelectionMenuController) {
    suspend operator fun invoke() { adapter.submitList(withContext(Dispatchers.IO) { selectionViewModel.selectedMedia() }) }
}
