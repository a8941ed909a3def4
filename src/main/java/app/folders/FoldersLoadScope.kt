/*
 * Runs FoldersSetAction and FoldersMergeAction on the same data as two concurrent children of the
 * given scope. It suspends until both have finished.
 */
package app.folders

import renmero.items.FoldersData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FoldersLoadScope(
    private val foldersRepo: FolderListViewModel,
    private val data: FoldersData,
){
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope){
        // The unchecked casts let each action object serve directly as a launch block.
        val scanJob = scope.launch(block = FoldersSetAction(foldersRepo, data, null) as suspend CoroutineScope.() -> Unit)
        val cleanupJob = scope.launch(block = FoldersMergeAction(foldersRepo, data, null) as suspend CoroutineScope.() -> Unit)
        scanJob.join()
        cleanupJob.join()
    }
}
