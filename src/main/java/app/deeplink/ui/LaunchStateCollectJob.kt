/*
 * Collects the view model's state into a StateCollector only while the fragment is STARTED,
 * restarting collection each time it is started again.
 */
package app.deeplink.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.StateCollector
import kotlinx.coroutines.launch

private fun DeeplinkResultFragment.launchStateCollect() = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect(StateCollector(12, this@launchStateCollect))
    }
}
