/*
 * Forwards each observed value to the owner's runWhenAttached: kind 0 wraps it as a Boolean in
 * LoadingToggleAction, any other kind wraps it as a list in ActionDispatcher.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.ui.actions.ActionDispatcher

class DispatchingObserver(private val owner: BasePageFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) = when (kind) {
        0 -> owner.runWhenAttached(LoadingToggleAction(value as Boolean, 0))
        else -> owner.runWhenAttached(ActionDispatcher(owner, 17, value as List<*>))
    }
}
