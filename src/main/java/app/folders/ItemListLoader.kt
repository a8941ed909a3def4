package app.folders

class ItemListLoader(private val model: FoldersModel) {
    suspend fun load() {
        val folders = model.sorter.filter(model.folders)
        // The recycle bin stays: FolderListViewModel adds it only while the setting shows it.
        model.folders = folders
    }
}
