/*
 * Ends a folder sorting session. With manual sorting, it shows a loader, computes the sorted
 * folders off the caller's context and saves them. It always waits for the minimum-delay job and
 * then hides the loader, even if no loader was shown. It then hides the drag hint, re-enables
 * swipe refresh, reports false to the listener and reloads the folders.
 */
package app.pages

import androidx.core.view.isGone
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.PlatformHelper

internal class FolderSortCoroutine(private val manualSorting: Boolean, private val fragment: FolderFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Joined before the loader is hidden, so the loader stays at least this long
        val delayJob = coroutineScope.launch(block = LoadDelayCoroutine())
        if (manualSorting) {
            PlatformHelper.showLoader(fragment.requireActivity())
            val sortedFolders = withContext(hq.e_2.d, SortedFoldersCoroutine(fragment))
            fragment.prefManualSortingFoldersCache.setSortedFolders(sortedFolders)
        }
        // For example, a sort taking 200 ms still leaves the loader visible for about 500 ms.
        delayJob.join()
        PlatformHelper.hideLoader(fragment.requireActivity())
        val binding = fragment.binding as? PageFolderFragmentBinding
        binding?.also {
            it.infoLongPressToDrag.isGone = true
            it.swipeRefreshLayout.isEnabled = true
        }
        fragment.listener?.onChanged(false)
        fragment.run {
            foldersModel().loadFolders(prefTypes().types())
        }
    }
}
