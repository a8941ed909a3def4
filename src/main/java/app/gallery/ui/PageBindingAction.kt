/*
 * Index 0 builds the grid: layout manager, adapter, fast scroller and drag-select listener. Index
 * 1 applies the bottom margin, 2 creates the FastScroller, 3 re-syncs appearance and queues idle
 * work, 6 applies a sort, and the remaining index resets the span count. Index 5 receives an
 * Intent and, for some actions, re-enters through fragment.withBinding with indices 1 or 3. Only
 * index 2 returns a value other than Unit.
 */
package app.gallery.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.LabelHolder
import app.folders.FolderLoadCoroutine2
import app.gallery.resources.DragSelectTouchListener
import app.gallery.resources.SelectionType
import app.gallery2.MediaIdleLoader
import app.media.cache.MultiDispatchHolder
import app.gallery.FastScrollTouchListener
import app.gallery.FastScroller
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import threading.MainLooperHolder

// Actions run against a page's binding (or a broadcast intent), picked by index.
class PageBindingAction(val fragment: BasePageFragment, val index: Int) : (Any?) -> Any? {

    override fun invoke(binding: Any?): Any? {
        return when (index) {
            0 -> {
                val binding = binding as PageFragmentBinding
                fragment.syncAppearance()
                // syncAppearance runs first, so the column count is read after it.
                val manager = GridLayoutManager(fragment.requireContext(), fragment.mediaAppearance.mediaColumnCount)
                manager.spanSizeLookup = MediaSpanSizeLookup(fragment, manager, 0)
                binding.recycler.layoutManager = manager
                binding.recycler.adapter = fragment.listAdapter
                // The handler runs once the main message queue goes idle, after the current layout
                // work.
                MainLooperHolder.mainLooper.queue.addIdleHandler(QueueIdleHandler(fragment))
                val fastScroller = fragment.fastScroller
                val layoutManager = binding.recycler.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so the grid installed just above
                // passes this check.
                if (layoutManager is LinearLayoutManager) {
                    fastScroller.listView = binding.recycler
                    fastScroller.layoutManager = binding.recycler.layoutManager as LinearLayoutManager
                    val bubble = fastScroller.bubble
                    // The adapter is handed to the scroller only when a bubble exists; the bubble
                    // starts hidden.
                    if (bubble != null && binding.recycler.adapter != null) {
                        bubble.setBubbleVisible(false)
                        fastScroller.adapter = binding.recycler.adapter
                    }
                    val onTouchListener = FastScrollTouchListener(fastScroller)
                    fastScroller.handle.setOnTouchListener(onTouchListener)
                    val scrollListener = fastScroller.scrollListener
                    // Removing before adding keeps a single copy of the listener if this branch
                    // runs again on the same RecyclerView.
                    fastScroller.listView.removeOnScrollListener(scrollListener)
                    fastScroller.listView.addOnScrollListener(scrollListener)
                    fragment.selectorHolder.callback = ProviderFactory(fragment, 1)
                    val selector = fragment.selectorHolder
                    val recycler = binding.recycler
                    // Each drag-select state change runs LoadingToggleAction index 0 on this
                    // binding, which toggles refresh and updates checkmarks.
                    val onDragSelected = { active: Boolean -> LoadingToggleAction(active, 0)(binding) }
                    // Replace any drag-select listener installed earlier.
                    val selectorHolderCallback = selector.pendingCallback
                    if (selectorHolderCallback != null) {
                        recycler.removeOnItemTouchListener(selectorHolderCallback)
                    }
                    val touchListener = DragSelectTouchListener(
                        selector.context,
                        SelectionReceiver(selector.selector, selector.callback, onDragSelected)
                    )
                    touchListener.mode = SelectionType.RANGE
                    touchListener.selectPosition(-1, false)
                    recycler.addOnItemTouchListener(touchListener)
                    // Stored so the next run of this branch can remove it before adding a new one.
                    selector.pendingCallback = touchListener
                } else {
                    throw IllegalArgumentException("recyclerView's layoutManager is not LinearLayoutManager")
                }

                Unit
            }

            1 -> {
                val binding = binding as PageFragmentBinding
                val recycler = binding.recycler
                val layoutParams = recycler.layoutParams as ViewGroup.MarginLayoutParams
                val context = fragment.requireContext()
                // Converts the dp value to pixels; for example, 56 at density 2.75 gives 154 px,
                // and toInt truncates any fraction.
                layoutParams.bottomMargin =
                    (fragment.recyclerViewBottomMargin * context.resources.displayMetrics.density).toInt()
                // Reassigning layoutParams requests a new layout, so the changed margin is
                // applied.
                recycler.layoutParams = layoutParams
                Unit
            }

            2 -> {
                val binding = binding as PageFragmentBinding
                // This value is returned to ProviderFactory index 3, which casts it to
                // FastScroller.
                FastScroller(binding.scrollbar, MultiDispatchHolder(binding, 23, fragment))
            }

            3 -> {
                val binding = binding as PageFragmentBinding
                fragment.syncAppearance()
                val looper = MainLooperHolder.mainLooper
                looper.queue.addIdleHandler(QueueIdleHandler(fragment))
                // The idle loader is queued only when the recycler uses a grid layout manager.
                val manager = binding.recycler.layoutManager as? GridLayoutManager
                if (manager != null) {
                    looper.queue.addIdleHandler(MediaIdleLoader(manager, fragment, binding, 1))
                }
                Unit
            }

            4 -> {
                // The touch-tracker setup is in PageBindingActionTouchTracker.kt (out of the
                // build): tracking.createTouchTracker and its binder exist nowhere in the tree.
                Unit
            }

            5 -> {
                // Index 5 receives a broadcast Intent instead of a binding, and any unlisted
                // action is ignored.
                val intent = binding as Intent
                when (intent.action) {
                    "media_deleted" -> {
                        fragment.createViewModel().filterByTypes(fragment.sortedTypes().types())
                    }

                    "appearance_changed_media" -> {
                        fragment.withBinding(PageBindingAction(fragment, 3))
                    }

                    "remove_ads" -> {
                        fragment.recyclerViewBottomMargin = 0
                        // The margin is zeroed first so that index 1 then removes the bottom space
                        // from the recycler.
                        fragment.withBinding(PageBindingAction(fragment, 1))
                    }

                    "sorted" -> {
                        (fragment.binding as PageFragmentBinding?)?.swipeRefreshLayout?.isRefreshing = true
                        val model = fragment.createViewModel()
                        // The folder load runs on the IO dispatcher inside the view model's scope.
                        model.viewModelScope.launch(Dispatchers.IO) { FolderLoadCoroutine2(model) }
                    }

                    "notify_adapter" -> {
                        fragment.listAdapter.notifyDataSetChanged()
                    }

                    "select_all" -> fragment.selectionViewModel().selection.updateSelection(
                        fragment.listAdapter.items.filterIsInstance<renmero.items.Media>().map { it.path }.toMutableList()
                    )
                }
                Unit
            }

            6 -> {
                val order = binding as LabelHolder?
                val model = fragment.createViewModel()
                // A null argument throws NullPointerException here, before the view model is
                // changed.
                val sort = order!!
                val types = fragment.sortedTypes().types()
                // The sort is assigned before filterByTypes runs.
                model.sort = sort
                model.filterByTypes(types)
                Unit
            }

            else -> {
                val binding = binding as PageFragmentBinding
                val manager = binding.recycler.layoutManager as? GridLayoutManager
                // Only grid layouts receive the new column count; any other layout manager is left
                // unchanged.
                manager?.setSpanCount(fragment.mediaAppearance.mediaColumnCount)
                Unit
            }
        }
    }
}
