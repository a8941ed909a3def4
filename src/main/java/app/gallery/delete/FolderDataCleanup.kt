/*
 * Finishes a folder deletion attempt. On success it removes the folder from the hidden cache,
 * refreshes it in the media source and clears its pinned, sort, created and appearance entries. It
 * then waits for the progress job and runs FolderDeleteCoroutine on the main thread.
 */
package app.gallery.delete

import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun cleanupFolderData(
    deleted: Boolean,
    activity: BaseGalleryActivity,
    folderPath: String,
    processingDialog: Job,
    dialogFragment: DeleteFolderDialog,
) {
    // Once the folder is deleted, its caches and per-folder preferences are cleared.
    if (deleted) {
        activity.hiddenCache.deleteFolder(folderPath)
        activity.storeMediaSource.refreshFolder(folderPath)

        activity.pinnedFolders.delete(folderPath)
        activity.sortSavingFolders.delete(folderPath)
        activity.createdFoldersCache.delete(folderPath)
        activity.mediaAppearanceCache.delete(folderPath)
    }
    // The final step never starts before the progress job ends, whether or not the delete
    // succeeded.
    processingDialog.join()

    withContext(Dispatchers.Main) { FolderDeleteCoroutine(null, deleted, dialogFragment, activity).invokeSuspend(Unit) }
}
