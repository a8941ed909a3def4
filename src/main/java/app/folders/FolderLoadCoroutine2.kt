package app.folders

/**
 * loadFoldersOnIo runs after sortFolders, so it publishes the sorted state.
 */
suspend fun FolderLoadCoroutine2(source: MediaViewModel) {
    source.sortFolders()

    source.loadFoldersOnIo()
}
