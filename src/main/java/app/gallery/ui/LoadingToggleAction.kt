/*
 * Turns a drag-select state change into UI updates, or sets a loading flag, depending on index.
 * For index 0 it takes a page binding, turns pull-to-refresh off while active is true, and
 * refreshes checkmarks on MediaViewHolder instances. Which holders it reaches depends on the
 * adapter type: attached holders for an AttachTrackingAdapter, or the positions around the visible
 * range for a plain adapter under a LinearLayoutManager. Any other index treats the argument as a
 * Cluster.Duplicate.
 */
package app.gallery.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.holders.MediaViewHolder
import androidx.recyclerview.widget.ListAdapter
import renmero.items.Cluster
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import recycler.AttachTrackingAdapter

/**
 * Index 0 expects a PageFragmentBinding and any other index a Cluster.Duplicate; a mismatched
 * argument fails the cast with ClassCastException.
 */
class LoadingToggleAction(private val active: Boolean, private val index: Int) : (Any?) -> Any? {
    override fun invoke(binding: Any?): Any? {
        return when (index) {
            0 -> {
                (binding as PageFragmentBinding).swipeRefreshLayout.isEnabled = !active
                val recycler = binding.recycler
                val checkable = recycler.adapter
                // With no adapter set there are no holders to update, so index 0 only changes the
                // refresh state.
                if (checkable != null) {
                    when (checkable) {
                        is AttachTrackingAdapter -> {
                            // Only holders the adapter currently reports as attached are updated.
                            for (attachedHolder in checkable.attachedHolders) {
                                if (attachedHolder is MediaViewHolder) {
                                    attachedHolder.updateCheckmark()
                                }
                            }
                        }

                        is ListAdapter<*, *> -> {
                            val iterator = checkable.currentList.iterator()
                            while (iterator.hasNext()) {
                                iterator.next()
                            }
                        }

                        else -> {
                            // Refresh the holders around the visible range.
                            val linerLayoutManager = recycler.layoutManager as? LinearLayoutManager
                            if (linerLayoutManager != null) {
                                // Start is floored at 0: if the first visible is 5 and the last 10 with
                                // 30 items, start is 4 and count is 7, covering positions 4 to 10.
                                val start = 0.coerceAtLeast(linerLayoutManager.findFirstVisibleItemPosition() - 1)
                                val count = checkable.itemCount
                                    .coerceAtMost(linerLayoutManager.findLastVisibleItemPosition() + 1) - start
                                // With no visible items both positions are -1, so start is 0 and
                                // count is min(itemCount, 0) - 0 = 0, and the loop body never
                                // runs.
                                for (offset in 0 until count) {
                                    // Positions without a laid-out holder return null, which fails
                                    // the type check and is skipped.
                                    val holder = recycler.findViewHolderForAdapterPosition(offset + start)
                                    if (holder is MediaViewHolder) {
                                        holder.updateCheckmark()
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                val duplicate = binding as Cluster.Duplicate
                // The same active flag that drives the page's refresh switch becomes this item's
                // loading state.
                duplicate.isLoading = active
                Unit
            }
        }
    }
}
