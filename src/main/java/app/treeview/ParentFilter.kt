package app.treeview

import app.tree.NodeView

/**
 * ParentFilter - tells whether a node is a child of the given parent node
 */
class ParentFilter(
    private val parentNode: NodeView,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * A non-NodeView input throws ClassCastException. Both kinds run the same containment test.
     */
    override fun invoke(input: Any?): Any {
        val node = input as NodeView
        return when (kind) {
            0 -> node.parentNodeIds.contains(parentNode.nodeId)
            else -> node.parentNodeIds.contains(parentNode.nodeId)
        }
    }
}
