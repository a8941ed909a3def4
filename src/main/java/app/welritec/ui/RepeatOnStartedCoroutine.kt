/*
 * Reruns startedBlock each time the fragment reaches STARTED, and cancels it when the lifecycle
 * drops below STARTED.
 */
package app.welritec.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnStartedCoroutine(private val fragment: PaymentFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            startedBlock(fragment)
        }
    }
}
