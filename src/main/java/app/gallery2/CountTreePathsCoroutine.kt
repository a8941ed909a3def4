package app.gallery2

import app.gallery.ui.FolderSelectionFragment
import renmero.treeview.model.TreePath

class CountTreePathsCoroutine(private val fragment: FolderSelectionFragment) {
    // True when the tree view holds as many checked nodes as there are tree paths
    suspend operator fun invoke(): Boolean {
        val paths = fragment.treePaths
        // An empty path list or a missing tree view both count as not matching.
        if (paths.isEmpty()) return false
        val treeView = fragment.treeView ?: return false
        val visibleCount = treeView.allNodes.count { it.checked }
        val totalPaths = TreePath.awaitPaths(fragment.treePaths).size
        return visibleCount == totalPaths
    }
}
