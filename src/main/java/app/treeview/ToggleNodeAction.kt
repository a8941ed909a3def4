/*
 * Looks up the node with nodeId in the owner's allNodes and, when it is found, reports it with its
 * descendants and the expanded flag to options' onNodeToggled; it always returns Unit.
 */
package app.treeview

/**
 * ToggleNodeAction - passes a node and its children to the tree's listener
 */
class ToggleNodeAction(
    private val owner: TreeView,
    private val expanded: Boolean,
    private val nodeId: String
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        val cause = input as Throwable?
        val tv = owner
        val allNodes = tv.allNodes
        val targetNode = allNodes.firstOrNull { it.nodeId == nodeId }

        if (targetNode != null) {
            // Descendants at any depth are included.
            val children = allNodes.filter { node ->
                node.parentNodeIds.contains(nodeId)
            }
            tv.options?.onNodeToggled(targetNode, children, expanded)
        }

        return Unit
    }
}
