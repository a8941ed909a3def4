package app.welritec.mobileb

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Renders the view model's states while the screen is at least started.
suspend fun MobileBScreen.collectLifecycle() {
    // Collection stops below STARTED and restarts with a new collector on each return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel().viewState.collect(RenderingCollector(0, this@collectLifecycle))
    }
}
