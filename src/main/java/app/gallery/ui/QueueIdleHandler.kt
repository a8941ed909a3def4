/*
 * Runs once on main-looper idle to queue a page binding action and size the recycled-view pools
 * from the column count.
 */
package app.gallery.ui

import android.os.MessageQueue
import renmero.items.Media

class QueueIdleHandler(private val owner: BasePageFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        owner.runWhenAttached(PageBindingAction(owner, 4))
        val imgSize = owner.mediaAppearance.mediaColumnCount
        val videoSize = imgSize * 2
        // With 3 columns, videoSize is 6 and rvSize is 3 * 6 + 3 = 21.
        val rvSize = imgSize * videoSize + imgSize
        owner.scope?.let {
            it.setMaxRecycledViews(Media.Type.IMAGE.ordinal, rvSize)
            it.setMaxRecycledViews(Media.Type.VIDEO.ordinal, rvSize)
            it.setMaxRecycledViews(Media.Type.AUDIO.ordinal, rvSize)
            it.setMaxRecycledViews(-1, videoSize)
        }
        return false
    }
}
