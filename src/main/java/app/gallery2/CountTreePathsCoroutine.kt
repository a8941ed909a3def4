package app.gallery2

import renmero.treeview.model.TreePath

class CountTreePathsCoroutine(private val fragment: FolderFragment) {
    // True when the tree view holds as many nodes as there are tree paths
    suspend operator fun invoke(): Boolean {
        val paths = fragment.treePaths
        // An empty path list or a missing tree view both count as not matching.
        if (paths.isEmpty()) return false
        val treeView = fragment.getTreeView() ?: return false
        val visibleCount = treeView.nodeIds.size
        val totalPaths = TreePath.awaitPaths(fragment.treePaths).size
        return visibleCount == totalPaths
    }
}
