package app.media

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.gallery.allowMultiple
import app.gallery.isPickIntent
import renmero.items.Media

/**
 * The selected media paths of a list, in selection order. [count] publishes the selected count
 * after every change; [enabled] is true while selection mode is on (from the first selected item
 * until [finish]).
 */
class MediaSelection(@Suppress("UNUSED_PARAMETER") kind: Int = 3) {
    private val selectedPaths = LinkedHashSet<String>()

    /** Count of selected items, updated on every change. */
    @JvmField
    val count: MutableLiveData<Int> = MutableLiveData(0)

    var enabled: Boolean = false
        private set

    val active: Boolean
        get() = enabled

    /** Supplies the media the selected paths refer to (for [getSelected]). */
    var mediaSource: () -> List<Media> = { emptyList() }

    /** Turns selection mode on without selecting anything. */
    fun start() {
        enabled = true
        publish()
    }

    /**
     * Selects [path]; the first selected item turns selection mode on. A single pick (a pick
     * intent without EXTRA_ALLOW_MULTIPLE) keeps only this one.
     */
    fun select(path: String?) {
        if (path == null) return
        if (isPickIntent && !allowMultiple) selectedPaths.clear()
        selectedPaths.add(path)
        enabled = true
        publish()
    }

    /** Toggles [path]: a selected one is deselected, another is selected as [select] does. */
    fun toggle(path: String?) {
        if (path != null && selectedPaths.remove(path)) publish() else select(path)
    }

    fun isSelected(path: String?): Boolean = path != null && path in selectedPaths

    fun isEmpty(): Boolean = selectedPaths.isEmpty()

    /** Observes the selected count. */
    fun observeCount(owner: LifecycleOwner, observer: Observer<in Int>) = count.observe(owner, observer)

    fun paths(): List<String> = selectedPaths.toList()

    /** The selected items of [mediaSource], in source order. */
    fun getSelected(): List<Media> = mediaSource().filter { it.path in selectedPaths }

    fun updateSelection(paths: MutableList<String>) {
        selectedPaths.clear()
        selectedPaths.addAll(paths)
        enabled = true
        publish()
    }

    /** Publishes the current state again. */
    fun update(@Suppress("UNUSED_PARAMETER") reason: Any?) = publish()

    /** Deselects everything; selection mode stays on. */
    fun clear() {
        selectedPaths.clear()
        publish()
    }

    /** The action mode's end: deselects everything and leaves selection mode. */
    fun clearSelection() = finish()

    /** Deselects everything and leaves selection mode. */
    fun finish() {
        selectedPaths.clear()
        enabled = false
        publish()
    }

    private fun publish() {
        count.postValue(selectedPaths.size)
    }
}
