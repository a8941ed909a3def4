package app.folders

import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(private val owner: FoldersModel) {
    /**
     * Never returns normally; collecting a StateFlow suspends until the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing =
        owner.foldersOrganizer.folderStateFlow.collect { state ->
            // Each published folder list is taken over and loaded into the view model.
            owner.items = state.folders
            owner.isLoaded = true
            with(owner) { scope.loadFolders() }
        }
}
