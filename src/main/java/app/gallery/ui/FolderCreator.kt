package app.gallery.ui

import app.media2.PlatformHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.gallery.logEvent
import app.gallery.logEventWithParams
import app.gallery.ui2.delayedJobTask

class FolderCreator(
    val fragment: FolderSelectFragment,
    val folderName: String,
) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        PlatformHelper.showProgressDialog(fragment.requireActivity())
        // Runs alongside the cache updates and is awaited before the dialog is hidden.
        val job = lifecycleScope.launch { delayedJobTask() }
        with(fragment) {
            // The new folder goes first in the manual sort order and is forced into the
            // created-folders list before the media source update.
            manualSortingFoldersCache.addToFirst(folderName)
            createdFoldersCache.addForceFolder(folderName)
        }
        fragment.hiddenFoldersCache.applyUpdate {}
        // Joined before hiding, so the dialog stays up at least 500 ms.
        job.join()
        PlatformHelper.hideProgress(fragment.requireActivity())
        logEvent("folder_created")
        logEventWithParams(bundleOf("path" to folderName), "single_folder_selected")
    }
}
