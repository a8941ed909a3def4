/*
 * Handles both pull-to-refresh and fragment results for PageFragment.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.sendBroadcast

class SyncRefreshListener(private val owner: PageFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * A refresh applies an empty update to the media source and broadcasts "update_all".
     */
    override fun onRefresh() {
        owner.storeMediaSource.applyUpdate {}
        sendBroadcast("update_all")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A fragment result reloads media for the currently preferred types.
        owner.createViewModel().loadMedia(owner.prefTypes.types())
    }
}
