package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.folder.ui.FolderBindingFactory
import app.gallery.holders.ClusterViewHolder
import app.util3.AndroidUtils
import com.easy.apps.garbebex.App
import renmero.items.Cluster

/**
 * Collections grid of the collections page. The item layout follows
 * PrefAppearance.clusterViewType, with the same layouts as the folder grid.
 */
class ClusterAdapter(val listener: ClusterItemListener) : ListAdapter<Cluster, ClusterViewHolder>(DIFF) {

    /** The clusters shown now, in display order. */
    val items: List<Cluster> get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterViewHolder {
        val viewTypePref = (AndroidUtils.getAppContext() as App).prefAppearance.clusterViewType
        val binding = FolderBindingFactory.createBinding(viewTypePref, LayoutInflater.from(parent.context), parent)
        return ClusterViewHolder(binding, listener, this)
    }

    override fun onBindViewHolder(holder: ClusterViewHolder, position: Int) {
        holder.bindCluster(getItem(position))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Cluster>() {
            override fun areItemsTheSame(oldItem: Cluster, newItem: Cluster): Boolean = oldItem == newItem

            // Cluster equality covers only class and id, so the counts are compared as well.
            override fun areContentsTheSame(oldItem: Cluster, newItem: Cluster): Boolean =
                oldItem.name == newItem.name && oldItem.groupData == newItem.groupData &&
                    oldItem.isHidden == newItem.isHidden && oldItem.isLoading == newItem.isLoading
        }
    }
}
