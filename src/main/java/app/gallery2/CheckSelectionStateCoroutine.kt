package app.gallery2

import app.tree.NodeView
import app.tree.TreePaths
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FolderScanItemBinding

class CheckSelectionStateCoroutine(private val node: NodeView, private val selectedFolders: ArrayList<String>, private val binding: FolderScanItemBinding) {
    suspend operator fun invoke() {
        // The return leaves invoke at the first match. With no match, the icon is left unchanged.
        val paths = TreePaths.findPath(node.value)
        // Show the middle checkbox icon as soon as one of the paths is a selected folder
        paths.forEach { treePath -> if (treePath.path in selectedFolders) { binding.checkbox.setButtonIconDrawableResource(R.drawable.ic_checkbox_mid); return } }
    }
}
