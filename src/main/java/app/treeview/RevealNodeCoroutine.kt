/*
 * Makes a node visible and expanded: after the load job finishes, it walks up the node's path to
 * the nearest visible ancestor, expands the hidden or collapsed segments outermost first, then
 * marks the node expanded and inserts its filtered direct children right after it. The callback
 * runs on every return path.
 */
package app.treeview

import app.tree.DiffItem
import app.tree.NodeView

/**
 * Reveal a node by expanding its collapsed parents, then expand the node itself and call [callback].
 */
suspend fun revealNode(tree: TreeView, nodeId: String, callback: () -> Unit) {
    tree.loadJob.join()

    // Without animation, the node's awaited diff items are first handed to the tree's expandNode.
    if (!tree.animated) {
        tree.allNodes.firstOrNull { it.nodeId == nodeId }?.let { node ->
            @Suppress("UNCHECKED_CAST")
            tree.expandNode(node, node.node.awaitResult() as List<DiffItem>?)
        }
    }

    var nodeIndex = tree.visibleNodes.indexOfFirst { it.nodeId == nodeId }
    val visualIsOpen = nodeIndex != -1

    if (!visualIsOpen) {
        // For "/a/b/c" the walk starts at "/a/b"; if that is hidden and "/a" is visible but
        // collapsed, the list becomes ["/a", "/a/b"], while an expanded "/a" leaves just ["/a/b"].
        var currentPath = nodeId.substringBeforeLast('/')
        val missingPathSegments = ArrayList<String>()
        var visibleNode: NodeView? = null

        while (true) {
            visibleNode = tree.visibleNodes.firstOrNull { it.nodeId == currentPath }
            if (visibleNode != null && visibleNode.isExpanded) {
                break
            }
            missingPathSegments.add(0, currentPath)
            if (visibleNode != null) break
            if (currentPath == "/") break
            if (!currentPath.contains('/')) break
            currentPath = currentPath.substringBeforeLast('/')
        }

        // Without a visible ancestor there is nothing to expand from
        val parentsToExpand: List<String> = if (visibleNode == null) emptyList() else missingPathSegments

        if (parentsToExpand.isEmpty()) {
            callback.invoke()
            return
        }

        // Each setExpanded must finish before the next starts.
        parentsToExpand.forEach { parentPath ->
            tree.setExpanded(parentPath) { true }
            tree.updates.join()
        }

        nodeIndex = tree.visibleNodes.indexOfFirst { it.nodeId == nodeId }
    }

    var targetNode: NodeView? = tree.allNodes.firstOrNull { it.nodeId == nodeId }

    if (targetNode == null) {
        callback.invoke()
        return
    }

    // When ensureLoaded reports true, the node is left untouched and only the callback runs.
    val hasNoChildren = targetNode.node.ensureLoaded() as Boolean

    if (hasNoChildren) {
        callback.invoke()
        return
    }

    targetNode.isExpanded = true

    val isActuallyLast = nodeIndex == tree.visibleNodes.size - 1
    val f = tree.visibleNodes

    if (nodeIndex >= 0 && nodeIndex < f.size) {
        f.removeAt(nodeIndex)
    }

    if (isActuallyLast) {
        f.add(targetNode.copy())
    } else {
        f.add(kotlin.math.max(0, nodeIndex), targetNode.copy())
    }

    val targetNode2 = targetNode
    // With 5 visible entries and the node at 2, its children are inserted at 3; a last node gets
    // them appended instead.
    val targetIndex = if (nodeIndex == tree.visibleNodes.size - 1) nodeIndex else kotlin.math.min(f.size - 1, nodeIndex + 1)

    val children = ArrayList<NodeView>()

    for (node in tree.allNodes) {
        // Only nodes exactly one level below the target that also pass filterPredicate are shown.
        if (node.parentNodeIds.contains(nodeId) && node.nodeLevel == targetNode2.nodeLevel + 1) {
            if (tree.filterPredicate(node.node)) {
                children.add(node)
            }
        }
    }

    if (!isActuallyLast) {
        f.addAll(targetIndex, children)
    } else {
        f.addAll(children)
    }

    tree.refresh()
    callback.invoke()
}
