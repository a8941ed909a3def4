/*
 * A one-shot idle handler with two jobs, chosen by type. A nonzero type binds an Item to a
 * BaseViewHolder. Type 0 reapplies the folder page's appearance: it rebuilds the layout manager
 * when its kind no longer matches the view-type preference, then sets the span count and drag
 * orientation, clears the recycler's views, refreshes the sections and reloads the folder media.
 * Both branches return false, so the queue removes the handler after a single run.
 */
package app.pages

import android.os.MessageQueue
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import renmero.items.Item
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import app.gallery.holders.BaseViewHolder
import kotlinx.coroutines.launch

internal class IdleTask(private val target: Any, private val type: Int, private val arg: Any) :
    MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        when {
            type != 0 -> {
                val holder = target as BaseViewHolder
                holder.bindItem(arg as Item)
                return false
            }
            else -> {
                val fragment = target as FolderFragment
                val folderViewType = fragment.prefAppearance.folderViewType
                val binding = arg as PageFolderFragmentBinding
                val isList = folderViewType == -1
                val isGrid = binding.recycler.layoutManager is GridLayoutManager
                when {
                   (isList && isGrid) or (!isList && !isGrid) -> fragment.setupLayoutManager()
                }
                binding.recycler.layoutManager?.run {
                    // The grid check must come first, because GridLayoutManager extends
                    // LinearLayoutManager and would otherwise match the linear branch.
                    when (this) {
                        is GridLayoutManager -> {
                            spanCount = fragment.prefAppearance.folderColumnCount
                            binding.recycler.orientation =
                                DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING
                        }
                        is LinearLayoutManager -> {
                            binding.recycler.orientation =
                                DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING
                        }
                    }
                }
                // Removes the views laid out for the old look before the sections and data are
                // refreshed.
                binding.recycler.removeAllViews()
                fragment.refreshSections()
                fragment.lifecycleScope.launch { fragment.folderViewModel.loadMedia(fragment.prefTypes.types()) }
                return false
            }
        }
    }
}
