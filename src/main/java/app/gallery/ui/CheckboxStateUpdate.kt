/*
 * Sets a folder row's checkbox to the intermediate icon when the path of any child of that folder
 * appears in the given list of selected paths.
 */
package app.gallery.ui

import renmero.treeview.model.TreePath
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.CoroutineScope
import app.tree.NodeView

class CheckboxStateUpdate(
    private val node: NodeView,
    private val list: ArrayList<String>,
    private val binding: FolderScanItemBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The node must be a TreePath, because any other type throws ClassCastException here.
        val paths = (node.node as TreePath).fetchChildren()
        // Paths are matched by exact string equality, so "/a/b" and "/a/b/" count as different
        // paths.
        val hasSelectedChild = paths.any { path: TreePath -> list.contains(path.path) }

        // A partly selected folder shows the intermediate checkbox state.
        if (hasSelectedChild) {
            // When no child is selected, this code leaves the checkbox icon as it was.
            binding.checkbox.setButtonIconDrawableResource(R.drawable.ic_checkbox_mid)
        }
    }
}
