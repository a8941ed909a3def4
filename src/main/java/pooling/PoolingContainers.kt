/*
 * Walks a view and all of its descendants and gives each view a PoolingContainerListenerHolder
 * stored under a view tag. The holder is created the first time a view is visited and reused on
 * later walks.
 */
package pooling

import android.view.View
import androidx.core.view.allViews
import checks.NullCheck

internal object PoolingContainers {
    val POOLING_CONTAINER_LISTENER_HOLDER_TAG_ID: Int = R.id.pooling_container_listener_holder_tag

    val IS_POOLING_CONTAINER_TAG_ID: Int = R.id.is_pooling_container_tag

    fun View.registerPoolingContainers() {
        val views = allViews
        for (view in views) {
            // The nullable cast turns a missing tag into a new holder, but a tag of another type
            // throws ClassCastException.
            val holder = view.getTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG_ID) as PoolingContainerListenerHolder? ?: run {
                val listenerHolder = PoolingContainerListenerHolder()
                view.setTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG_ID, listenerHolder)
                listenerHolder
            }
            val listeners = holder.listeners
            // The last registered listener is passed to the check, then the walk ends with an exception
            for (index in listeners.lastIndex downTo 0) {
                NullCheck.check(listeners[index])
                throw NullPointerException()
            }
        }
    }
}
