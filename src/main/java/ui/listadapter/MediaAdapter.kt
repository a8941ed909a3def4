/*
 * ListAdapter of NodeView rows, all inflated from layoutId and diffed with TreeDiffCallback.
 * Binding stores the node and its level on the holder and leaves filling the row to the
 * TreeListener, the same listener holders call on click.
 */
package ui.listadapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.tree.NodeView

import app.tree.TreeDiffCallback

import app.treeview.TreeListener

class MediaAdapter(
  val layoutId: Int,
  val  listener: TreeListener
):ListAdapter<NodeView, ItemViewHolder>(
  // TreeDiffCallback is a raw (Java) ItemCallback comparing NodeViews.
  TreeDiffCallback() as DiffUtil.ItemCallback<NodeView>
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    // attachToRoot is false because RecyclerView attaches the view itself.
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return ItemViewHolder(view,listener)
  }
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val nullableItem = getItem(position)
    holder.apply {
      item = nullableItem
      level = nullableItem.nodeLevel
      absoluteAdapterPosition
      listener.bindItem(itemView, nullableItem)
    }
  }
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    // Only the first payload is checked. A Bundle there rebinds fully, like the plain bind.
    // Anything else goes to the default handling, which calls the two-argument bind.
    val bundle = payloads.firstOrNull() as? Bundle
    if(bundle == null){
      super.onBindViewHolder(holder, position, payloads)
      return
    }
    val nullableItem = this.getItem(position)
    holder.apply {
      item = nullableItem
      level = nullableItem.nodeLevel
      absoluteAdapterPosition
      listener.bindItem(itemView, nullableItem)
    }
  }
}
