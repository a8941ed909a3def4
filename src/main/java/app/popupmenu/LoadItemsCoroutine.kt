package app.popupmenu

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LoadItemsCoroutine(private val activity: FragmentActivity, private val fragmentManager: FragmentManager, val block: (Any?) -> Unit) {
    suspend operator fun invoke() {
        // Suspends until the activity is destroyed, restarting the block on each RESUMED and
        // cancelling it when paused.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED,
            LoadItemsBlock(owner=activity, fragmentManager = fragmentManager,block = block))
    }
}
