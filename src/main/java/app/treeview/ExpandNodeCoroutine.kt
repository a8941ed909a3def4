/*
 * Collapses a visible node: unless it is missing from visibleNodes or allNodes, or ensureLoaded
 * reports true, it marks the node and all its descendants collapsed, removes the descendants from
 * visibleNodes and refreshes the tree.
 */
package app.treeview

import app.tree.NodeView

/**
 * Collapses the visible node with the given id and hides its descendants.
 */
suspend fun expandNode(tree: TreeView, nodeId: String) {
    val visibleNodes = tree.visibleNodes
    val nodeIndex = visibleNodes.indexOfFirst { it.nodeId == nodeId }
    if (nodeIndex == -1) return

    val allNodes = tree.allNodes
    val targetNode = allNodes.firstOrNull { it.nodeId == nodeId } ?: return

    val childrenResult = targetNode.node.ensureLoaded() as Boolean
    val childrenLoaded = childrenResult
    if (childrenLoaded) return

    targetNode.isExpanded = false

    val removeIndex = nodeIndex
    // The visible entry is swapped for a copy at the same index; with 4 visible entries and the
    // node at 3, the copy is appended instead.
    val isLast = removeIndex == visibleNodes.size - 1
    visibleNodes.removeAt(nodeIndex)

    if (isLast) {
        visibleNodes.add(targetNode.copy())
    } else {
        visibleNodes.add(maxOf(0, removeIndex), targetNode.copy())
    }

    for (node in allNodes) {
        if (node.parentNodeIds.contains(nodeId)) {
            node.isExpanded = false
        }
    }

    visibleNodes.removeAll { it.parentNodeIds.contains(nodeId) }
    tree.refresh()
}
