package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.reset

class TrashRefreshListener(private val host: HiltHistoryFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Any result for the registered key resets the view model. The bundle is ignored.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        host.viewModel.reset()
    }

    /**
     * A swipe reloads the trash source and reloads media with the current type preferences.
     */
    override fun onRefresh() {
        host.trashMediaSource.reload {}
        host.viewModel.loadMedia(host.prefTypes.types())
    }
}
