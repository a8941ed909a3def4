/*
 * When the preference allows hidden folders, waits for the hidden-media source and builds
 * viewModel.visibleFolders from its media by folder, with no preselected paths. It then repeats
 * the FoldersLoadScope, loadFolders and caching steps of the main loader.
 */
package app.folders

import kotlinx.coroutines.coroutineScope

class HiddenFoldersUpdater(
    private val viewModel: FolderListViewModel,
    private val folders: Collection<*>,
) {
    suspend operator fun invoke() {
        // With the preference off, nothing is loaded or cached.
        if(!viewModel.prefApp.isVisibleHidedFolders) {
            return
        }

        viewModel.hiddenMediaSource.awaitReady()
        val hiddenMediaHolder = viewModel.hiddenMediaSource.dataFlow.value
        viewModel.visibleFolders = FolderListViewModel.pickCoverMedia(
            viewModel,
            hiddenMediaHolder.mediaByFolder,
            folders,
            emptyList()
        )

        val foldersData = viewModel.scanFolders.foldersData
        coroutineScope {
            FoldersLoadScope(viewModel, foldersData).invoke(this)
        }

        viewModel.loadFolders()

        viewModel.foldersCache.setFolders(viewModel.allFolders)
    }
}
