/*
 * Wraps a callback in a suspend function that runs a LoadItemsBlock, built from the activity,
 * fragment manager and callback, whenever the activity is resumed; the block restarts each time
 * RESUMED is re-entered and is cancelled when the activity drops below it.
 */
package app.popupmenu

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LoadItemsCoroutine(private val activity: FragmentActivity, private val fragmentManager: FragmentManager, val block: (Any?) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    /** The form with a (unused) continuation argument that callers from the Java side pass. */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: FragmentActivity, fragmentManager: FragmentManager, continuation: Any?, block: (Nothing) -> Unit) :
        this(activity, fragmentManager, block as (Any?) -> Unit)

    /**
     * The scope argument is not used; repeatOnLifecycle keeps this call suspended until the
     * activity is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED,
            LoadItemsBlock(owner=activity, fragmentManager = fragmentManager,block = block))
    }
}
