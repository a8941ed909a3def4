/*
 * Reacts to one of several page events on a ClusterPageFragment, chosen by kind when the job is
 * built and given one untyped value per call. Kind 0 handles intents, 1 refreshes the cluster
 * model, 2 sets grid columns, 3 ends a drag-sort, 4 applies a filter, and any other kind pushes a
 * list into the page. Every branch returns Unit.
 */
package app.pages

import app.filters.HashSetHolder
import app.folders.MediaViewModel
import app.gallery2.MediaIdleLoader
import app.lists.ClusterListUpdate
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View

class ClusterReloadJob(private val owner: ClusterPageFragment, private val kind: Int) : (Any?) -> Any {
    /**
     * Each branch casts value to the type its kind expects, so a mismatched value, such as an
     * Intent given to kind 2, throws ClassCastException.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val intent = value as Intent
            when (intent.action) {
            "media_deleted" -> MediaViewModel.refresh(owner.clustersModel)
            "appearance_changed_cluster" -> owner.binding?.let { b ->
                val gridLayoutManager = b.recycler.layoutManager as? GridLayoutManager
                if (gridLayoutManager != null) {
                    // The layout update is handed to MediaIdleLoader as an idle handler rather
                    // than run now; without a GridLayoutManager nothing is queued.
                    mt.a_2.a.queue.addIdleHandler(
                        MediaIdleLoader(gridLayoutManager, owner, b, 4)
                    )
                }
            }
                "sorted" -> {
                    // The spinner is turned on before the refresh so the re-sort shows as loading.
                    owner.binding?.let { it.swipeRefreshLayout.isRefreshing = true }
                    MediaViewModel.refresh(owner.clustersModel)
                }
            }

            Unit
        }
        1 -> {
            MediaViewModel.refresh(owner.clustersModel)
            Unit
        }
        2 -> {
            val b = value as PageCollectionFragmentBinding
            val gridLayoutManager = (b.recycler.layoutManager as? GridLayoutManager)
            if (gridLayoutManager != null) {
                gridLayoutManager.spanCount = owner.prefAppearance.folderColumnCount
            }

            Unit
        }
        3 -> {
            //after collection sorting
            val prepare = value as Boolean
            // Ending the drag hides the long-press hint, re-enables swipe refresh and tells
            // dragCallback, if set, that dragging is off.
            owner.binding?.let {
                it.infoLongPressToDrag.visibility = View.GONE
                it.swipeRefreshLayout.isEnabled = true
            }
            owner.dragCallback?.invoke(false)

            // True keeps the dragged order by saving it as the sorting and the start cache; false
            // launches SortRevertJob in the fragment's lifecycle scope.
            if (prepare) {
                val collection = owner.adapter.items
                owner.prefCluster.updateSorting(collection)
                owner.prefStartClustersCache.setClusters(collection)
            }
            else owner.lifecycleScope.launch {
                SortRevertJob(owner).run(this)
            }

            Unit
        }
        4 -> {
            val b = value as HashSetHolder
            val clustersModel = owner.clustersModel
            clustersModel.filter = b
            // The filter is assigned before rebuild so the rebuild sees it.
            clustersModel.rebuild(HashSet())

            Unit
        }
        else -> {
            val list = value as List<*>
            owner.update(ClusterListUpdate(list, 2))

            Unit
        }
    }
}
