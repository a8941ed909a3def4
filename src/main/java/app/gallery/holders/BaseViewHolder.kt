/*
 * Base for rows of a MediaListAdapter: subclasses fill views in bindItem, while scheduleLoad
 * defers work to the main looper's idle queue through IdleTask, keeping at most one pending
 * handler per holder.
 */
package app.gallery.holders

import app.media.list.MediaListAdapter
import android.os.MessageQueue
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import renmero.items.Item
import app.pages.IdleTask
import threading.MainLooperHolder

/**
 * [scheduleLoad] queues work for the item on the main looper's idle queue,
 * replacing the one queued before.
 */
abstract class BaseViewHolder(val binding: ViewBinding, val adapter: MediaListAdapter): RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as a do-nothing handler that returns false, so the first removeIdleHandler call in
     * scheduleLoad has a harmless target.
     */
    var idleHandler: MessageQueue.IdleHandler = MessageQueue.IdleHandler { false }
    open fun scheduleLoad(item: Item) {
        MainLooperHolder.mainLooper.queue.let { mainQueue ->
            mainQueue.removeIdleHandler(idleHandler)
            idleHandler = IdleTask(this, 1, item)
            mainQueue.addIdleHandler(idleHandler)
        }
    }
    abstract fun bindItem(item: Item)

    open fun clearCover() {}

    companion object {
        const val NONE = 0
    }
}
