package app.media

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Runs one of the selection actions (0 print, 1 forget, 2 copy, else move) on the activity's lifecycle scope.
class DispatchAction(
    private val actionId: Int,
    private val owner: SelectionMenuController
) : () -> Unit {
    /**
     * Ids 0–2 pick print, forget or copy; any other id falls through to move. lifecycleScope
     * cancels the launched work if the activity is destroyed.
     */
    override fun invoke() {
        when (actionId) {
            0 -> owner.activity.lifecycleScope.launch {
                ImageCheckTask(owner).run()
            }

            1 -> owner.activity.lifecycleScope.launch {
                HistoryUpdateTask(owner).run()
            }

            2 -> owner.activity.lifecycleScope.launch {
                ApplyListTask(owner).run()
            }

            else -> owner.activity.lifecycleScope.launch {
                ApplyFilteredTask(owner).run()
            }
        }
    }
}
