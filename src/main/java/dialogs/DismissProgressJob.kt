/*
 * Suspends until activity is resumed, then dismisses the fragment tagged
 * ProgressDialogFragment.TAG in host, if there is one and it is a DialogFragment.
 */
package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed

class DismissProgressJob(
    private val activity: FragmentActivity,
    private val host: FragmentActivity,
) {
    suspend fun run() {
        activity.lifecycle.withResumed {
            host.supportFragmentManager
                .findFragmentByTag(ProgressDialogFragment.TAG)
                ?.let { (it as? DialogFragment)?.dismiss() }
        }
    }
}
