package app.treeview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.listadapter.ItemViewHolder

/**
 * ItemDecoration to add indentation based on tree level
 */
class IndentItemDecoration(private val indent: Int) : RecyclerView.ItemDecoration() {
    /**
     * Views whose holder is not an ItemViewHolder get no offset. Otherwise the left inset grows
     * with level, e.g. indent 24 at level 2 gives 48.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.findContainingViewHolder(view)
        if (holder is ItemViewHolder) {
            val level = holder.level
            // Apply indentation based on the node's level in the tree
            outRect.set(indent * level, 0, 0, 0)
        }
    }
}
