package app.gallery.ui

import app.gallery.resources.DragSelectionHost
import app.media.MediaSelection
import renmero.items.Media

/**
 * Drag-selection host of a media page: positions index into the page's items, selection state
 * lives in [selection] (keyed by path). [onDragSelected] runs after each change made by a drag.
 */
class SelectionReceiver(
    private val selection: MediaSelection,
    private val itemsSource: () -> Any?,
    private val onDragSelected: (Boolean) -> Any?
) : DragSelectionHost {

    @Suppress("UNCHECKED_CAST")
    override val items: () -> List<Any?> = { itemsSource() as? List<Any?> ?: emptyList() }

    override fun setSelected(position: Int, selected: Boolean) {
        val media = items().getOrNull(position) as? Media ?: return
        // toggle(path) flips the path's state, so it runs only when the state differs.
        if (selection.isSelected(media.path) != selected) {
            selection.toggle(media.path)
            onDragSelected(true)
        }
    }

    override fun isSelected(path: String): Boolean = selection.isSelected(path)
}
