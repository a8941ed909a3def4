/*
 * Reacts to fragment results by resetting the host view model's folders; a swipe refresh applies
 * an empty trash update and then reloads media for the preferred types.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.MediaViewModel

class TrashRefreshListener(private val host: MediaPageFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        MediaViewModel.resetFolders(host.viewModel)
    }

    override fun onRefresh() {
        host.trashMediaSource.applyUpdate {}
        host.viewModel.loadMedia(host.prefTypes.types())
    }
}
