/*
 * Handles fragment results according to kind. Kind 0 reads a cluster from the result's "cluster"
 * string into the owner's view model and rebroadcasts the bundle as "update_all". Every other kind
 * resets the owner's folders. A pull-to-refresh ignores kind and updates the store source, reloads
 * the cluster source, then resets folders.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.MediaViewModel
import renmero.items.Cluster
import app.gallery.sendBroadcastWithExtras

/**
 * Handles fragment results and swipe-to-refresh for the cluster screen.
 */
class ClusterListener(
    private val owner: DuplicateClusterFragment,
    /** Selects which fragment result is handled. */
    private val kind: Int,
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = owner
        when (kind) {
            0 -> {
                val cluster = Cluster.from(bundle.getString("cluster"))
                // If from yields null, the current cluster stays, yet the broadcast below is still
                // sent.
                if (cluster != null) {
                    fragment.viewModel.cluster = cluster
                }
                sendBroadcastWithExtras(bundle, "update_all")
            }
            else -> MediaViewModel.resetFolders(fragment.viewModel)
        }
    }

    override fun onRefresh() {
        val fragment = owner
        fragment.storeMediaSource.applyUpdate(aq.v_2(5))
        // The reload happens after the store update so clusters are rebuilt from refreshed store
        // data.
        fragment.clustersMediaSource.reload()
        MediaViewModel.resetFolders(fragment.viewModel)
    }
}
