/*
 * Shows the collection page as a grid of Cluster items that reacts to data, scan and settings
 * changes. onViewCreated builds the grid and then observes the view model. Each list the model
 * publishes goes to the adapter, and reload asks for a new one. The duplicate scanner's live data
 * and scanning flow redraw only the duplicates item. Fragment results, broadcast events and
 * MediaStore changes trigger reloads. The configured column count sets both the grid span and the
 * size of the recycled-view pool, so setupLayout and setupRecyclerPool run together whenever the
 * look or orientation changes.
 */
package app.pages

import adapters.ClusterAdapter
import adapters.ClusterItemListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import renmero.items.Cluster
import renmero.items.isDuplicate
import renmero.prefs.PrefAppearance
import renmero.repo.pref_media_cache.PrefCluster
import renmero.repo.pref_media_cache.start_cache.PrefStartClustersCache
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import app.billing.EntitlementObserver
import recycler2.createViewPool
import app.gallery.holders.ClusterViewHolder
import kotlinx.coroutines.launch
import media.MediaStoreLive
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.clusters.MediaScanController
import app.folders.ClustersModel
import app.gallery2.CreateClusterDialog
import app.media.SelectionHolder
import app.rename.RenameClusterDialog
import recycler2.CachingRecyclerPool
import app.gallery.ui.BooleanCallback
import app.gallery.ui.HiltFragmentBase
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.MediaSorter
import app.gallery.logMessage

/**
 * notifyDataSetChanged is used when the appearance changes, because every item may need to be
 * redrawn.
 */
@SuppressLint("NotifyDataSetChanged")
class ClusterPageFragment : HiltFragmentBase(2),
    ClusterItemListener {

    /**
     * Set only when the host implements BooleanCallback, and cleared on detach so a detached
     * fragment keeps no reference to its activity.
     */
    var listener: BooleanCallback? = null
    /**
     * The recycler's view pool. It is created once, on the first setupRecyclerPool call that has a
     * binding, and is resized on every later call.
     */
    private var dragDropAdapter: CachingRecyclerPool? = null
    /**
     * These lateinit services must be set before the view is created; reading one that is unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var prefStartClustersCache: PrefStartClustersCache
    lateinit var prefCluster: PrefCluster
    lateinit var prefAppearance: PrefAppearance
    lateinit var hiddenMediaSource: HiddenFolderRepo
    lateinit var mediaSource: MediaCacheManager
    lateinit var mediaStoreLive: MediaStoreLive
    lateinit var preferences: MediaSorter
    lateinit var duplicateStore: MediaScanController

    /**
     * Position of this page in the main pager, from the argument of that name (2 when absent).
     */
    val pagePosition: Int get() = arguments?.getInt("pagePosition", 2) ?: 2

    /**
     * Scoped to this fragment, so the model and its loaded list survive view recreation and
     * configuration changes.
     */
    private val viewModel: ClustersModel by viewModels()

    /** The host's selection state, shared with the other pages. */
    val sh: SelectionHolder get() = (requireActivity() as BaseGalleryActivity).appBarPlugin

    /**
     * Another name for preferences; both return the same MediaSorter.
     */
    val sortingHelper: MediaSorter get() = preferences

    /**
     * Lazy, so one adapter exists per fragment instance and outlives recreated views; setupLayout
     * attaches it only when the recycler has none.
     */
    private val adapterLazy = lazy { ClusterAdapter(this) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count may differ in the new orientation.
        setupLayout()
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
        setupLayout()
        // Each published list of collections goes to the adapter and ends a running refresh.
        clustersModel().observeFolders(viewLifecycleOwner) { items ->
            clustersAdapter().submitList(items.filterIsInstance<Cluster>())
            (binding as? PageCollectionFragmentBinding)?.swipeRefreshLayout?.isRefreshing = false
        }
        // Runs after the observer is registered, so the first list the model publishes reaches the
        // adapter.
        reload()

        // The duplicates item shows whether its scan is still running.
        duplicateStore.mediaLiveData.observe(viewLifecycleOwner) { updateDuplicate { } }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { duplicateStore.scanningState.collect { updateDuplicate { } } }
        (binding as? PageCollectionFragmentBinding)?.swipeRefreshLayout?.setOnRefreshListener(
            RefreshListener(this, 0)
        )
        // The listeners sit on the activity's fragment manager with this fragment as lifecycle
        // owner. Results from dialogs shown on that manager therefore reach this page. A later
        // registration under the same key replaces the earlier one.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_clusters", this, RefreshListener(this, 1))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_cluster", this, RefreshListener(this, 2))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_favorites", this, RefreshListener(this, 3))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_history", this, RefreshListener(this, 4))
        requireActivity().supportFragmentManager
            .setFragmentResultListener("cluster_renamed", this, RefreshListener(this, 5))
        EntitlementObserver(
            viewLifecycleOwner.lifecycle,
            arrayOf("sorted", "media_deleted", "appearance_changed_cluster")
        ) { intent ->
            // A new look only needs the grid rebuilt; the other events change the collections.
            if (intent.action == "appearance_changed_cluster") {
                setupLayout()
                // Rebinds every holder, because the new appearance can change how each item is
                // drawn.
                clustersAdapter().notifyDataSetChanged()
            } else {
                reload()
            }
        }
        // A MediaStore change reloads the collections.
        mediaStoreLive.collectFlow(viewLifecycleOwner) { reload() }
    }

    fun clustersAdapter(): ClusterAdapter = adapterLazy.value

    fun clustersModel(): ClustersModel = viewModel

    /** Loads the collections again; they do not depend on the chosen media types. */
    fun reload() {
        // An empty set is passed because the collections do not depend on the chosen media types.
        clustersModel().loadMedia(hashSetOf())
    }

    /**
     * Grid with the configured column count, the adapter and the view pool.
     */
    fun setupLayout() {
        // Does nothing while no view of this page's binding type exists.
        val binding = binding as? PageCollectionFragmentBinding ?: return
        // A new manager on every call, so the current column count from prefAppearance always
        // takes effect.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), prefAppearance.clusterColumnCount)
        // The adapter is set only once, so repeated layout setups do not replace it.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = clustersAdapter()
        }
        setupRecyclerPool()
    }

    /**
     * Returns true for handled menu ids and false otherwise, so other handlers can take the rest.
     * The edit id returns true even for a non-custom cluster, where nothing is opened.
     */
    override fun onClusterItemActionClick(cluster: Cluster, item: MenuItem): Boolean {
        val fragmentManager = requireActivity().supportFragmentManager
        when (item.itemId) {
            R.id.rename -> RenameClusterDialog().apply {
                // The dialog receives the cluster as its toString text, not as an object.
                arguments = bundleOf("cluster" to cluster.toString())
            }.show(fragmentManager, "set_name")

            R.id.edit -> if (cluster is Cluster.CustomCluster) {
                // The dialog reads the cluster to edit from its "cluster" argument.
                CreateClusterDialog().apply { arguments = bundleOf("cluster" to cluster.toString()) }.show(fragmentManager, "create_cluster")
            }

            R.id.hideSHow -> {
                // The flipped flag is stored through prefCluster, and the reload then shows or
                // hides the collection.
                cluster.isHidden = !cluster.isHidden
                prefCluster.add(cluster)
                reload()
            }

            else -> return false
        }
        return true
    }

    /**
     * Takes the first duplicates item from the adapter's current list and lets the caller change
     * it. It then copies the scanner's running state into isLoading and rebinds the visible holder
     * directly, with no adapter notification. Nothing happens when the list has no duplicates
     * item.
     */
    fun updateDuplicate(action: (Cluster.Duplicate) -> Unit) {
        val items = clustersAdapter().items
        val duplicate = items.firstOrNull {
            it.isDuplicate
        } as Cluster.Duplicate? ?: return
        action.invoke(duplicate)
        val indexOf = items.indexOf(duplicate)
        if (indexOf > -1) {
            duplicate.isLoading = duplicateStore.isScanning()

            val binding = binding as? PageCollectionFragmentBinding
            // Returns null when that position is not laid out. The item then keeps the updated
            // flag for its next normal bind.
            val holder = binding?.recycler?.findViewHolderForAdapterPosition(indexOf)
            if (holder is ClusterViewHolder) {
                holder.bindCluster(duplicate)
            }
        }
    }

    fun setupRecyclerPool() {
        val binding = binding as? PageCollectionFragmentBinding
        if (binding != null && dragDropAdapter == null) {
            val recycler = binding.recycler
            dragDropAdapter = recycler.createViewPool()
        }
        val sections = prefAppearance.clusterColumnCount
        // Allows 2n² + n views of type 0 for n columns; for example, 3 columns give 3*2*3+3 = 21.
        val sectionItemsCount = sections * 2 * sections + sections

        dragDropAdapter?.run {
            // Drops views that were cached for the previous layout before the new limits are set.
            clear()
            // Two other view types keep at most one spare view each.
            setMaxRecycledViews(-111, 1)
            setMaxRecycledViews(-222, 1)
            setMaxRecycledViews(0, sectionItemsCount)
        }
    }


    companion object
}
