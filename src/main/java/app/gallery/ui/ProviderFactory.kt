/*
 * Builds or looks up the page fragment's parts, selected by index: folders, adapter items, a new
 * MediaListAdapter, the FastScroller built through PageBindingAction index 2, or a SelectorHolder.
 * Each call runs its branch again, so index 2 and the default index create a new object every
 * time.
 */
package app.gallery.ui

import androidx.lifecycle.lifecycleScope
import app.media.list.MediaListAdapter
import app.selector.SelectorHolder
import app.gallery.FastScroller

// Lazily created parts of a page fragment, picked by index.
class ProviderFactory(
    val fragment: BasePageFragment,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.createViewModel().folders
            // Serves as the selector holder's callback, returning the adapter's items at the
            // moment of each call.
            1 -> fragment.listAdapter.items
            2 -> {
                val context = fragment.requireContext()
                val selectionViewModel = fragment.selectionViewModel()
                MediaListAdapter(
                    context,
                    selectionViewModel.selection,
                    fragment,
                    fragment.lifecycleScope,
                    fragment.mediaAppearance
                )
            }
            // Throws NullPointerException if withBinding yields null, and ClassCastException if it
            // yields something other than a FastScroller.
            3 -> fragment.withBinding(PageBindingAction(fragment, 2))!! as FastScroller
            else -> {
                val context = fragment.requireContext()
                // The holder shares the same selection object the adapter from index 2 uses.
                SelectorHolder(context, fragment.selectionViewModel().selection)
            }
        }
    }
}
