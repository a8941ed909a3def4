/*
 * Shows the folder page: a drag-and-drop recycler of folders fed by FoldersModel, laid out as a
 * grid or a list according to appearance preferences. When the view is created it sets the layout
 * manager and adapter, refills the shared view pool, observes published folder lists and starts a
 * media load for the enabled types. A tap opens the trash screen or a folder screen, and the menu
 * button opens a popup whose items follow the folder's state and are handled by
 * FolderMenuClickListener. Swipe-to-refresh and the "update_folders" result go to
 * FolderRefreshListener, while preference keys and selection-count changes redraw the whole list.
 */
package app.pages

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.billing.EntitlementObserver
import app.folders.FolderListViewModel
import app.folders.FoldersModel
import app.gallery.MediaSorter
import app.gallery.isPickIntent
import app.gallery.ui.BooleanCallback
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui.HiltFragmentBase
import app.gallery.ui.MediaSpanSizeLookup
import app.media.SelectionHolder
import app.media.list.FolderAdapter
import app.media.list.FolderItemListener
import renmero.items.Folder
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefScanFolders
import renmero.prefs.PrefSettings
import renmero.prefs.PrefSortGroup
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import renmero.repo.pref_media_cache.PrefPinnedFolders
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.TrashActivity
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import recycler2.CachingRecyclerPool

/**
 * The lint suppression covers the whole-list notifyDataSetChanged calls used throughout for
 * redraws.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class FolderFragment : HiltFragmentBase(3), FolderItemListener {

    companion object

    /**
     * View pool that refreshSections clears and prefetches into; while it is null, refreshSections
     * only notifies the adapter.
     */
    var sectionAdapter: CachingRecyclerPool? = null

    @Inject lateinit var sortingHelper: MediaSorter
    @Inject lateinit var mediaStore: MediaCacheManager
    @Inject lateinit var storeSource: HiddenFolderRepo
    @Inject lateinit var prefAppearance: PrefAppearance
    @Inject lateinit var prefPinnedFolders: PrefPinnedFolders
    @Inject lateinit var prefTypes: PrefTypes
    @Inject lateinit var prefSettings: PrefSettings
    @Inject lateinit var prefScanFolders: PrefScanFolders
    @Inject lateinit var prefFoldersCache: PrefFoldersCache
    @Inject lateinit var mediaSource: FolderListViewModel
    @Inject lateinit var prefManualSortingFoldersCache: PrefManualSortingFoldersCache

    /**
     * Host activity when it implements BooleanCallback; set in onAttach and cleared in onDetach.
     */
    var listener: BooleanCallback? = null

    /**
     * Lazy, so the host is looked up only after attach; the cast throws if the host is not a
     * BaseGalleryActivity. Its action-mode flag blocks folder clicks and popups.
     */
    private val selectionHolder: SelectionHolder by lazy { (requireActivity() as BaseGalleryActivity).appBarPlugin }

    /**
     * Position of this page in the main pager, from the argument of that name (1 when absent).
     */
    val pagePosition: Int get() = arguments?.getInt("pagePosition", 1) ?: 1

    val folderViewModel: FoldersModel by viewModels()
    /**
     * Created on first use with this fragment as its item listener, so item clicks and menu taps
     * call back into this class.
     */
    val adapter: FolderAdapter by lazy { FolderAdapter(this) }

    // ── Setup ─────────────────────────────────────────────────────────────────

    fun setupLayoutManager() {
        // A folderViewType of -1 or lower selects a plain list; any other value gives a grid with
        // folderColumnCount spans, sized per item by MediaSpanSizeLookup. With a null binding the
        // layout manager is built but never attached.
        val layoutManager = if (prefAppearance.folderViewType > -1) {
            val span = prefAppearance.folderColumnCount
            GridLayoutManager(requireContext(), span).apply {
                spanSizeLookup = MediaSpanSizeLookup(this@FolderFragment, this, 1)
            }
        } else {
            LinearLayoutManager(requireContext())
        }
        (binding as PageFolderFragmentBinding?)?.recycler?.layoutManager = layoutManager
    }

    fun refreshSections() {
        withBinding { adapter.notifyDataSetChanged() }
        val columns = prefAppearance.folderColumnCount
        // Pool size scales with the number of grid columns
        val budget = columns * 2 * columns + columns
        sectionAdapter?.apply {
            // The pool is cleared before prefetching, so it is refilled to these counts rather
            // than added to.
            clear()
            prefetch(-111, 1)
            prefetch(-222, 1)
            prefetch(0, budget)
        }
    }

    // ── Folder actions ────────────────────────────────────────────────────────

    override fun onFolderMenuClick(folder: Folder, view: AppCompatImageView) = showFolderPopup(folder, view)

    /**
     * Nothing to do when the adapter reports new data.
     */
    override fun onDataUpdated() { }

    override fun onFolderClick(folder: Folder) {
        // Clicks are ignored while a selection action mode is active.
        if (selectionHolder.isActionModeActive) return

        // The trash folder opens its own screen and never reaches the folder screen.
        if (folder.isTrash) {
            val intent = Intent(activity, TrashActivity::class.java)
            startActivity(intent)
            return
        }

        val host = requireActivity()
        val intent = Intent(host, FolderActivity::class.java)
        // The host's extras and action are copied over, so the request that started the host
        // carries on into the folder screen.
        host.intent?.let { source ->
            intent.putExtras(source)
            intent.action = source.action
        }
        // The folder travels in its string form, and the start media path is set to null
        // explicitly.
        intent.putExtra("folder", folder.toString())
        intent.putExtra("start_media_path", null as String?)
        // Started from the activity, not the fragment, so the result for request code 990 arrives
        // in the activity's onActivityResult.
        host.startActivityForResult(intent, 990)
    }

    // ── Popup menu ────────────────────────────────────────────────────────────

    fun showFolderPopup(folder: Folder, view: View) {
        val activity = requireActivity()
        // No popup in pick mode or while an action mode is active.
        if (isPickIntent || selectionHolder.isActionModeActive) return

        val popup = PopupMenu(activity, view, 0)
        val menu = popup.menu
        val currentPath = folder.path

        activity.menuInflater.inflate(R.menu.folder_item_ppopup_menu, menu)
        popup.setForceShowIcon(true)

        // Trash hides rename and exclude, turns delete into clear-trash (shown only when the trash
        // is not empty) and retitles the hide and cover items.
        if (folder.isTrash) {
            menu.findItem(R.id.rename)?.isVisible = false
            menu.findItem(R.id.exclude)?.isVisible = false
            menu.findItem(R.id.delete)?.apply {
                setIcon(R.drawable.ic_trash_design)
                setTitle(R.string.clear_trash)
                isVisible = !folder.isEmpty
            }
            menu.findItem(R.id.hideSHow)?.setTitle(R.string.hide_recycler_bin)
            menu.findItem(R.id.folderCover)?.setTitle(R.string.trash_cover)
        }

        // A path that the scan-folders predicate rejects counts as excluded, so the item offers to
        // include it instead.
        val isExcluded = !prefScanFolders.foldersData.pathPredicate(currentPath)

        menu.findItem(R.id.exclude)?.apply {
            setIcon(if (isExcluded) R.drawable.ic_include_action else R.drawable.ic_exclude_action)
            setTitle(if (isExcluded) R.string.include_folder else R.string.exclude_folder)
        }
        menu.findItem(R.id.pin)?.apply {
            setTitle(if (folder.pinned) R.string.unpin_folder else R.string.pin_folder)
            setIcon(if (folder.pinned) R.drawable.ic_unpin else R.drawable.ic_pin)
        }
        // Only non-trash folders get hide/unhide wording, so trash keeps the recycle-bin title set
        // above.
        if (!folder.isTrash) {
            menu.findItem(R.id.hideSHow)?.apply {
                setTitle(if (folder.isHidden) R.string.unhide_folder else R.string.hide_folder)
                setIcon(if (folder.isHidden) R.drawable.ic_visible else R.drawable.ic_invisible)
            }
        }
        // The reorder item shows only under manual folder sorting; valueOf throws if the stored
        // name matches no SortFolderBy constant.
        menu.findItem(R.id.sort)?.isVisible =
            PrefSortGroup.SortFolderBy.valueOf(sortingHelper.prefSortGroup.sortFolderBy) ==
                PrefSortGroup.SortFolderBy.Manual

        // isExcluded is captured now, so the listener acts on the state as it was when the popup
        // opened.
        popup.setOnMenuItemClickListener(FolderMenuClickListener(this, folder, isExcluded))
        popup.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement BooleanCallback leaves listener null.
        listener = context as? BooleanCallback
    }

    // ── Configuration ─────────────────────────────────────────────────────────

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the layout manager so a changed column count or view type takes effect after
        // rotation or resize.
        withBinding { setupLayoutManager() }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // ── View lifecycle ────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutManager()

        (binding as PageFolderFragmentBinding?)?.apply {
            recycler.adapter = adapter
            // Long press starts a drag; items use the grid orientation with vertical swiping.
            recycler.longPressToStartDragging = true
            recycler.orientation = DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING

            // Runs after the adapter is attached, so the first notify reaches it.
            refreshSections()
        }

        // Each published folder list goes to the adapter while the view exists, and stops the
        // pull-to-refresh spinner.
        folderViewModel.observeFolders(viewLifecycleOwner, CoverSyncObserver(this, 0, viewLifecycleOwner.lifecycleScope))
        // Launched in the fragment's scope rather than the view's, so the load outlives a view
        // teardown until the fragment is destroyed.
        lifecycleScope.launch {
            folderViewModel.loadMedia(prefTypes.types())
        }

        (binding as PageFolderFragmentBinding?)?.swipeRefreshLayout
            ?.setOnRefreshListener(FolderRefreshListener(this))

        // Registered with this fragment as lifecycle owner, so "update_folders" results are
        // delivered only while it is at least started. Each new view replaces the listener under
        // the same key.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_folders", this, FolderRefreshListener(this))

        // Any of these keys redraws the list. Bound to the view lifecycle, not the fragment
        // lifecycle.
        EntitlementObserver(
            viewLifecycleOwner.lifecycle,
            arrayOf("sorted", "media_deleted", "appearance_changed_folder")
        ) { adapter.notifyDataSetChanged() }

        (requireActivity() as BaseGalleryActivity).selectablePlugin.selection.count
            .observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

}
