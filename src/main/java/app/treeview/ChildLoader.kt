/*
 * Flattens a list of diff items into node views on the IO dispatcher, each storing the path of its
 * parent ids. With expandAll, it loads each item's awaited result through TreeView.loadChildren,
 * which calls back here, and puts the descendants right after their parent, giving depth-first
 * order.
 */
package app.treeview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tree.DiffItem
import app.tree.NodeView

/**
 * Converts a batch of [DiffItem]s into [NodeView]s, recursively expanding when [expandAll] is true.
 * Returns null when there is nothing to convert.
 */
internal suspend fun loadChildNodes(
    sourceNodes: List<DiffItem>?,
    parentPath: List<String>,
    expandAll: Boolean,
    treeView: TreeView
): List<NodeView>? {
    return withContext(Dispatchers.IO) {
        if (sourceNodes.isNullOrEmpty()) {
            return@withContext null
        }
        val result = ArrayList<NodeView>()
        for (nodeInfo in sourceNodes) {
            // This is the item's own path, parentPath plus its key, used as the parent path for
            // its descendants.
            val path = ArrayList<String>().apply {
                addAll(parentPath)
                add(nodeInfo.key)
            }
            val nodeView = NodeView(nodeInfo, nodeInfo.key, parentPath.toMutableList(), false, 0, false)
            result.add(nodeView)
            if (expandAll) {
                result.addAll(
                    treeView.loadChildren(path.toMutableList(), nodeInfo.awaitResult() as List<DiffItem>, true).orEmpty()
                )
            }
        }
        result
    }
}
