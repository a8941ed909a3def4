/*
 * Shows MenuItem rows in a RecyclerView, inflating one ItemPopupMenuBinding per holder and filling
 * it from the item at the bound position. Clicks go through a ClickDispatcher carrying this
 * adapter, code 9 and the tapped item, and popupMenu returns the sheet passed in as clickListener.
 */
package app.popupmenu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inject.ClickDispatcher
import recycler.AttachTrackingAdapter
import com.easy.apps.garbebex.databinding.ItemPopupMenuBinding

class PopupMenuAdapter(context: Context, val items: List<MenuItem>, val clickListener: PopupMenuFragment
    ) : AttachTrackingAdapter(context) {
    /** The sheet that shows this menu. */
    val popupMenu: PopupMenuFragment get() = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding=ItemPopupMenuBinding.inflate(layoutInflater,parent,false)
      return  PopupMenuViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as PopupMenuViewHolder
        val currentItem = items[position]
        holder.binding.run {
            itemText.setText(currentItem.titleRes)
            // Holders are recycled, so the icon is shown or hidden on every bind; an item with a
            // null iconRes hides it.
            currentItem.iconRes?.let {
                icon.visibility = View.VISIBLE
                icon.setImageResource(it)
            } ?: run {
                icon.visibility = View.GONE
            }
            holder.itemView.setOnClickListener(ClickDispatcher(this@PopupMenuAdapter, 9, currentItem))
        }
    }

        override fun getItemCount(): Int {
        return items.size
    }

}
