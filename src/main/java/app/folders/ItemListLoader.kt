package app.folders

class ItemListLoader(private val model: FoldersModel) {
    suspend fun load() {
        val folders = model.sorter.filter(model.folders)
        // The sorted list is stored even when not loaded; filtering only happens once loaded.
        model.folders = folders
        if (model.isLoaded) {
            val fileList2 = folders.toMutableList()
            fileList2.removeIf(TrashFolderFilter)
            model.folders = fileList2.toList()
        }
    }
}
