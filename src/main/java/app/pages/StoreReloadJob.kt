package app.pages

/** Asks the folder view-model to load. */
class StoreReloadJob(private val owner: FolderFragment) {
    /**
     * This only delegates and must be called from a coroutine.
     */
    suspend fun run() {
        owner.folderViewModel.loadFoldersOnIo()
    }
}
