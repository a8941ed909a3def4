package adapters

import android.view.MenuItem
import renmero.items.Cluster

/**
 * Host of the collections grid built by ClusterAdapter; ClusterViewHolder hands it to the
 * cluster click handler, which calls back here for the item popup's actions.
 */
interface ClusterItemListener {
    /** An item of the cluster's popup menu was chosen; true when it was handled. */
    fun onClusterItemActionClick(cluster: Cluster, item: MenuItem): Boolean
}
