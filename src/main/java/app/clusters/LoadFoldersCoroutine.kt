package app.clusters

class LoadFoldersCoroutine(private val store: ThumbnailStore) {
    /**
     * Its result becomes the image list in ScanMediaCoroutine.
     */
    suspend fun run() = store.folderLoader.fetch("")
}
