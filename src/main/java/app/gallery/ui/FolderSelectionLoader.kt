/*
 * Checks or unchecks every node from the flattened tree paths to match the select-all choice, then
 * refreshes visibility and saves state.
 */
package app.gallery.ui

import renmero.treeview.model.TreePath
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding

class FolderSelectionLoader(
    private val selectAll: Boolean,
    private val viewModel: FolderSelectionFragment,
    private val binding: FragmentFolderSelectionBinding
) {
    suspend fun run() {
        // With folders included and no tree paths, a select-all just unchecks the box again;
        // visibility is refreshed, but state is not saved.
        if (selectAll && viewModel.isIncludeFolders && viewModel.treePaths.isEmpty()) {
            binding.selectAll.isChecked = false
            viewModel.loadVisibility()
            return
        }

        val extracted = TreePath.flatten(viewModel.treePaths)
        extracted.forEach {
            viewModel.treeView?.setChecked(it.node, selectAll)
        }

        viewModel.loadVisibility()
        viewModel.saveState()
    }
}
