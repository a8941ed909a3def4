/*
 * Waits until activity is resumed, then shows fragment on hostActivity's fragment manager under
 * ProgressDialogFragment.TAG, where DismissProgressJob looks for it.
 */
package dialogs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed

internal class ShowProgressJob(
    private val activity: FragmentActivity,
    private val fragment: ProgressDialogFragment,
    private val hostActivity: FragmentActivity,
) {
    suspend fun run() {
        activity.lifecycle.withResumed {
            fragment.show(hostActivity.supportFragmentManager, ProgressDialogFragment.TAG)
        }
    }
}
