package app.treeview

import android.view.View
import app.tree.NodeView

/** Binds one row of the folder tree to its node, and hears of a node checked or unchecked with its subtree. */
interface TreeListener {
    fun bindItem(itemView: View, item: NodeView)

    fun onNodeToggled(node: NodeView, children: List<NodeView>, checked: Boolean)
}
