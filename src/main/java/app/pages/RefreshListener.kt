/*
 * Handles swipe-to-refresh and fragment results for a ClusterPageFragment. A swipe applies an
 * empty update to both media sources and sends "update_all"; a fragment result is handled by the
 * branch picked by kind at construction.
 */
package app.pages

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.sendEvent
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import renmero.items.Cluster
import java.util.ArrayList

class RefreshListener(private val owner: ClusterPageFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    override fun onRefresh() {
        owner.mediaSource.applyUpdate { }
        owner.hiddenMediaSource.applyUpdate { }
        sendEvent("update_all")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> {
                // Kinds 1 and 2 act alike: when the result's loader flag is set the spinner shows
                // before reload; a missing key reads as false.
                if (result.getBoolean("loader")) {
                    (owner.binding as? PageCollectionFragmentBinding)?.let {
                        it.swipeRefreshLayout.isRefreshing = true
                    }
                }
                owner.reload()
            }

            2 -> {
                if (result.getBoolean("loader")) {
                    (owner.binding as? PageCollectionFragmentBinding)?.let {
                        it.swipeRefreshLayout.isRefreshing = true
                    }
                }
                owner.reload()
            }
            3 -> {
                val clustersModel = owner.clustersModel()
                // With no clusters, nothing is reloaded.
                if (clustersModel.folders.isNotEmpty()) {
                    owner.reload()
                }
            }
            4 -> {
                val clustersModel = owner.clustersModel()
                // Same rule as kind 3.
                if (clustersModel.folders.isNotEmpty()) {
                    owner.reload()
                }
            }
            else -> {
                // The !! throws if the result has no cluster string; a null from Cluster.from
                // drops the result.
                val cluster = Cluster.from(result.getString("cluster")!!)
                if (cluster != null) {
                    val folders = owner.clustersAdapter().items
                    // Matches by Cluster equality: if the cluster sits at index 3 of five items, a
                    // copy with index 3 replaced is submitted; no match changes nothing.
                    val i = folders.indexOf(cluster)
                    if (i > -1) {
                        val l: MutableList<Cluster> = ArrayList(folders)
                        // replace previous cluster with new
                        l[i] = cluster
                        owner.clustersAdapter().submitList(l)
                    }
                }
            }
        }
    }
}
