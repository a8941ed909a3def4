/*
 * Holds a tree row's view with the NodeView and level last bound to it. A click rebinds the row
 * through the shared TreeListener and does nothing until an item is bound.
 */
package ui.listadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.tree.NodeView

import app.treeview.TreeListener


class ItemViewHolder(view : View, val listener: TreeListener): RecyclerView.ViewHolder(view) {
  var item : NodeView? = null
  var level : Int = 0
  fun onItemClick(){
    val item = this.item ?: return
    absoluteAdapterPosition
    listener.bindItem(itemView, item)
  }

}
