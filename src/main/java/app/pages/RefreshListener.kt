package app.pages

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.folders.ClustersResetJob
import app.folders.ClustersUpdateJob
import app.folders.MediaViewModel
import app.gallery.sendEvent
import renmero.items.Cluster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * kind only matters in onFragmentResult. onRefresh behaves the same for every kind.
 */
class RefreshListener(private val owner: ClusterPageFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    override fun onRefresh() {
        owner.storeMediaSource.reload(aq.v_2(5))
        owner.hiddenMediaSource.reload(aq.v_2(5))
        sendEvent("update_all")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Kinds 1 and 2 behave identically.
            1 -> {
                if (result.getBoolean("loader")) {
                    owner.binding?.let {
                        it.swipeRefreshLayout.isRefreshing = true
                    }
                }
                MediaViewModel.refresh(owner.clustersModel)
            }

            2 -> {
                if (result.getBoolean("loader")) {
                    owner.binding?.let {
                        it.swipeRefreshLayout.isRefreshing = true
                    }
                }
                MediaViewModel.refresh(owner.clustersModel)
            }
            3 -> {
                val clustersModel = owner.clustersModel
                // With no clusters, no coroutine is launched.
                if (clustersModel.clusters.isNotEmpty()) {
                    // This runs on IO in the view-model's scope rather than the fragment's.
                    clustersModel.viewModelScope.launch(Dispatchers.IO) {
                        ClustersUpdateJob(clustersModel).run(this)
                    }
                }
            }
            4 -> {
                val clustersModel = owner.clustersModel
                if (clustersModel.clusters.isNotEmpty()) {
                    clustersModel.viewModelScope.launch(Dispatchers.IO) {
                        ClustersResetJob(clustersModel).run(this)
                    }
                }
            }
            else -> {
                // The !! throws if the result lacks a cluster string. A null from Cluster.from is
                // ignored.
                val cluster = Cluster.from(result.getString("cluster")!!)
                if (cluster != null) {
                    val folders = owner.adapter.items
                    // Matching uses Cluster equality. If no entry matches, nothing changes.
                    val i = folders.indexOf(cluster)
                    if (i > -1) {
                        // A copy is edited and submitted, so the adapter's current list is never
                        // mutated.
                        val l: MutableList<Cluster> = ArrayList(folders)
                        // replace previous cluster with new
                        l[i] = cluster
                        owner.adapter.submitList(l)
                    }
                }
            }
        }
    }
}
