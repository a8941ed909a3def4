package app.treeview

import android.view.View
import app.tree.NodeView

/** Binds one row of the folder tree to its node. */
interface TreeListener {
    fun bindItem(itemView: View, item: NodeView)
}
