package app.pages

import kotlinx.coroutines.CoroutineScope

/** Fills the adapter with the cached folder list, then observes the view-model and
 * collects the folders organizer's flow. */
class FolderListLoadJob(private val owner: FolderFragment) {
    suspend fun run(scope: CoroutineScope) {
        val adapter = owner.adapter
        val prefFoldersCache = owner.prefFoldersCache
        // The cached list is shown before any fresh data arrives.
        adapter.submitList(prefFoldersCache.folderList())
        owner.mediaViewModel.observe(owner, FolderObserver(owner, 0, scope))
        val foldersOrganizer = owner.foldersOrganizer
        // collect suspends until the flow completes or the scope is cancelled.
        foldersOrganizer.foldersFlow.collect(
            dq.v_2(owner, 8, scope)
        )
    }
}
