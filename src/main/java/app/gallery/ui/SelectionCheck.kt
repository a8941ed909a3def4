/*
 * Reports whether every folder path is selected. It returns false when there are no folders or no
 * selection model.
 */
package app.gallery.ui

import renmero.treeview.model.TreePath
import kotlinx.coroutines.CoroutineScope

class SelectionCheck(private val owner: FolderSelectionFragment) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (owner.foldersData3.isEmpty()) {
            return false
        }
        val model = owner.selectionModel ?: return false
        val selectedCount = model.selectedItems().size
        // Everything is selected when the selection covers every path of the folders.
        val isAllSelected = selectedCount == TreePath.fromFolders(owner.foldersData3).size
        return isAllSelected
    }
}
