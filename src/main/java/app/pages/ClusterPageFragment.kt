package app.pages

import adapters.ItemListener
import app.media.SearchController
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import renmero.items.Cluster
import renmero.items.isDuplicate
import renmero.prefs.PrefAppearance
import renmero.repo.pref_media_cache.PrefCluster
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache
import callbacks.ClusterObserver
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import di.appComponent
import events.EntitlementObserver
import extensions.createViewPool
import app.gallery.holders.ClusterViewHolder
import kotlinx.coroutines.launch
import layouts.LayoutSetup
import media.MediaStoreLive
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.clusters.MediaScanController
import app.folders.ClustersModel
import recycler2.CachingRecyclerPool
import app.ui3.BooleanCallback
import app.gallery.ui.HiltFragmentBase
import app.gallery.MediaSorter
import utils.logMessage
import app.task.fragmentArgument

/**
 * The host activity is the callback only if it implements BooleanCallback; any other host leaves
 * this null.
 */
@SuppressLint("NotifyDataSetChanged")
class ClusterPageFragment : HiltFragmentBase(2),
    ItemListener {

    /**
     * Cleared in onDetach so the fragment never holds its old host after detaching.
     */
    private var listener: BooleanCallback? = null
    private var dragDropAdapter: CachingRecyclerPool? = null
    lateinit var prefStartClustersCache: PrefStartClustersCache
    lateinit var prefCluster: PrefCluster
    lateinit var prefAppearance: PrefAppearance
    lateinit var hiddenMediaSource: HiddenFolderRepo
    lateinit var mediaSource: MediaCacheManager
    lateinit var mediaStoreLive: MediaStoreLive
    lateinit var preferences: MediaSorter
    lateinit var duplicateStore: MediaScanController

    val pagePosition: Int by fragmentArgument(this, 2)

    private val viewModel: ClustersModel by viewModels()

    /**
     * Built on first access, not at construction.
     */
    private val pluginLazy = lazy(ClusterLazyProvider(this, 0))

    private val adapterLazy = lazy(ClusterLazyProvider(this, 1))

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        useVB(CoverCallback(this, 2))
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? BooleanCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logMessage("open_fragment_cluster")
        // The column count is read once here; later preference changes are not applied by this
        // call.
        GridLayoutManager(requireContext(), prefAppearance.clusterColumnCount).also {
            useVB(LayoutSetup(it, 7, this))
        }
        clustersModel().observe(this, ClusterObserver(4, this))
        lifecycleScope.launch(block = ClustersCollectCoroutine(this))

        duplicateStore.events.observe(viewLifecycleOwner, CoverCallback(this, 5)::invoke)
        lifecycleScope.launch(aq.o0_2.a, block = ClusterUpdateCoroutine(this))
        (binding as? PageCollectionFragmentBinding)?.swipeRefreshLayout?.setOnRefreshListener(
            ClusterRefreshListener(this, 0)
        )
        // Each result key has its own listener variant. Each is removed when this fragment is
        // destroyed.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_clusters", this, ClusterRefreshListener(this, 1))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_cluster", this, ClusterRefreshListener(this, 2))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_favorites", this, ClusterRefreshListener(this, 3))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_history", this, ClusterRefreshListener(this, 4))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("cluster_renamed", this, ClusterRefreshListener(this, 5))
        EntitlementObserver(
            lifecycle,
            arrayOf("sorted", "media_deleted", "appearance_changed_cluster"),
            CoverCallback(this, 0)
        )
        mediaStoreLive.subscribe(this, CoverCallback(this, 1))
        appComponent().groupSortState().groupSort
            .observe(viewLifecycleOwner, CoverCallback(this, 4)::invoke)
    }

    fun clustersAdapter(): SearchController {
        return adapterLazy.value as SearchController
    }


    fun clustersModel(): ClustersModel = viewModel

    /**
     * Acts only on the first Duplicate in the list and returns quietly when there is none. The
     * action runs even if the item is later not found by index.
     */
    fun updateDuplicate(action: (Cluster.Duplicate) -> Unit) {
        val items = clustersAdapter().items
        val duplicate = items.firstOrNull {
            it.isDuplicate()
        } as Cluster.Duplicate? ?: return
        action.invoke(duplicate)
        val indexOf = items.indexOf(duplicate)
        if (indexOf > -1) {
            // The loading flag is reapplied after the action, so the action cannot leave it out of
            // step with duplicateStore.
            duplicate.setLoading(duplicateStore.isLoading())

            val binding = binding as? PageCollectionFragmentBinding
            // This is null when the row is not laid out, so only a visible row is rebound here.
            val holder = binding?.recycler?.findViewHolderForAdapterPosition(indexOf)
            if (holder is ClusterViewHolder) {
                holder.bindCluster(duplicate)
            }
        }
    }

    fun setupRecyclerPool() {
        val binding = binding as? PageCollectionFragmentBinding
        // The pool is created once and then reused. With no binding and no pool yet, the block
        // below does nothing.
        if (binding != null && dragDropAdapter == null) {
            val recycler = binding.recycler
            dragDropAdapter = recycler.createViewPool()
        }
        val sections = prefAppearance.clusterColumnCount
        // With n columns this is n*2*n + n; for 3 columns, 3*2*3 + 3 = 21 views of type 0.
        val sectionItemsCount = sections * 2 * sections + sections

        dragDropAdapter?.run {
            clear()
            // These two view types keep at most one recycled view each.
            setMaxRecycledViews(-111, 1)
            setMaxRecycledViews(-222, 1)
            setMaxRecycledViews(0, sectionItemsCount)
        }
    }


    companion object
}
