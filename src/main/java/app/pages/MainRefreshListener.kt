/*
 * Serves MainFragment both as its swipe-to-refresh handler and as its "update_main" fragment
 * result handler.
 */
package app.pages

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.databinding.PageFragmentBinding

class MainRefreshListener(
    private val fragment: MainFragment
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val f = fragment
        // A swipe applies a store update with an empty block, then broadcasts "update_all".
        f.storeMediaSource.applyUpdate { }
        sendBroadcast("update_all")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val f = fragment
        // The spinner is shown only when the result sets "loader"; a missing key reads as false.
        if (result.getBoolean("loader")) {
            (f.binding as PageFragmentBinding?)
                ?.swipeRefreshLayout
                ?.setRefreshing(true)
        }
        // The reload runs for every result, with or without the spinner.
        f.viewModel.loadMedia(f.prefTypes.types())
    }
}
