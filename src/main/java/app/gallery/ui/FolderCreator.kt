package app.gallery.ui

import dialogs.hideProgressDialog
import dialogs.showProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.logEvent
import utils.logEventWithParams

class FolderCreator(
    val fragment: FolderPickerFragment,
    val folderName: String,
) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        fragment.requireActivity().showProgressDialog()
        // Runs alongside the cache updates and is awaited before the dialog is hidden.
        val job = lifecycleScope.launch { awaitMinimumProgress() }
        with(fragment) {
            // The new folder goes first in the manual sort order and is forced into the
            // created-folders list before the media source update.
            prefManualSortingFoldersCache.addToFirst(folderName)
            prefCreatedFoldersCache.addForceFolder(folderName)
        }
        fragment.mediaSource.applyUpdate {}
        // Joined before hiding, so the dialog stays up until awaitMinimumProgress finishes.
        job.join()
        fragment.requireActivity().hideProgressDialog()
        logEvent("folder_created")
        logEventWithParams(mapOf("path" to folderName), "single_folder_selected")
    }
}
