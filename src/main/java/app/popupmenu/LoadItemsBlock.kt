package app.popupmenu

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * While running, listens for the "on_menu_click" result that a popup menu row posts (with its
 * "menu_id") and hands the id of the clicked entry of the shown PopupMenuFragment ("popup_menu") to [block]
 * (the callers, ActionDispatcher kinds 24-26, read it as the menu id).
 * The listener is removed when the block is cancelled.
 */
class LoadItemsBlock(
    private val owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val block: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { continuation ->
            fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, bundle ->
                val id = bundle.getInt("menu_id")
                val menu = fragmentManager.findFragmentByTag("popup_menu") as? PopupMenuFragment
                menu?.items?.firstOrNull { it.id == id }?.let { block(it.id) }
            }
            continuation.invokeOnCancellation { fragmentManager.clearFragmentResultListener(RESULT_KEY) }
        }
    }

    companion object {
        const val RESULT_KEY = "on_menu_click"
    }
}
