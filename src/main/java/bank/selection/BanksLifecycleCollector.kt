/*
 * Renders view model state into the fragment only while it is at least STARTED.
 */
package bank.selection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.welritec.mobileb.RenderingCollector

internal class BanksLifecycleCollector(
    private val fragment: BankSelectionFragment
) {
    suspend fun collect() {
        // Collection is cancelled when the fragment drops below STARTED and starts again on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.state.collect(RenderingCollector(5, fragment))
        }
    }
}
