/*
 * Builds the main folder list by merging store media with the visible folder paths into
 * viewModel.allFolders through pickCoverMedia. It then runs FoldersLoadScope on the scanned folder
 * data, calls loadFolders and caches allFolders.
 */
package app.folders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FolderMapLoader(
    private val viewModel: FolderListViewModel,
    private val ids: HashSet<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Started before awaitReady so the path query runs while the media store is still getting
        // ready.
        val selectedFolders = scope.async { viewModel.prefCreatedFoldersCache.getVisibleFolderPaths() }
        viewModel.storeMediaSource.awaitReady()
        // The latest cache: dataFlow keeps an earlier equal one (same media) that lacks new empty folders.
        val mediasFolder = viewModel.storeMediaSource.data

        val itemsPairFolder = selectedFolders.await()

        viewModel.allFolders = FolderListViewModel.pickCoverMedia(
            viewModel,
            mediasFolder.mediaByFolder,
            ids,
            itemsPairFolder
        )

        val foldersData = viewModel.scanFolders.foldersData
        // Suspends until every coroutine FoldersLoadScope starts in this scope ends, so
        // loadFolders runs after them.
        coroutineScope {
            FoldersLoadScope(viewModel, foldersData).invoke(this)
        }

        viewModel.loadFolders()

        viewModel.foldersCache.setFolders(viewModel.allFolders)
    }
}
