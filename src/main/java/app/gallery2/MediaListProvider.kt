package app.gallery2

// Snapshot of the folders currently held by the store (0) or hidden media source
class MediaListProvider(
    val owner: FolderSelectionDialog,
    val index: Int
) : () -> List<*> {

    /**
     * Any index but 0 reads the hidden source. toList returns a fresh list.
     */
    override fun invoke(): List<*> = when (index) {
        0 -> owner.mediaStore.dataFlow.value.folders.toList()
        else -> owner.mediaCache.dataFlow.value.folders.toList()
    }
}
