// Stand-in for drag-drop-swipe-recyclerview (com.ernestoyaquello), which the registry does not serve.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** How the list is laid out and which drag/swipe directions apply (kept for the caller). */
    enum class ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING,
        VERTICAL_LIST_WITH_UNCONSTRAINED_DRAGGING,
        HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING,
        HORIZONTAL_LIST_WITH_UNCONSTRAINED_DRAGGING,
        GRID_LIST_WITH_HORIZONTAL_SWIPING,
        GRID_LIST_WITH_VERTICAL_SWIPING,
    }

    var orientation: ListOrientation? = null

    /** Whether a long press starts dragging an item (this stand-in does not drag). */
    var longPressToStartDragging: Boolean = false
}
