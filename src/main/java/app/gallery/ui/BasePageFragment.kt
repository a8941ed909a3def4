package app.gallery.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import renmero.items.Item
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.billing.EntitlementObserver
import app.clusters.MediaCacheManager
import app.ui.actions.ActionDispatcher
import app.folders.MediaGrouper
import app.gallery.BaseBindingFragment
import app.gallery.FastScroller
import app.gallery.ViewBindingFactory
import app.gallery.ui2.BaseGalleryActivity
import app.media.SelectionMenuController
import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import app.selector.SelectorHolder
import app.state3.MediaRepository
import renmero.items.Media
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache

/**
 * Base of the media grid pages (folder, trash, main and duplicate pages): a page binding with a
 * recycler of media, its view model, the page's appearance and the selection of the host
 * activity. The fields are filled by the Hilt bases (HiltMediaFragment, HiltHistoryFragment,
 * InjectableBaseFragment) before onViewCreated.
 */
abstract class BasePageFragment @JvmOverloads constructor(
    factory: ViewBindingFactory = BindingInflater.defaultInflater
) : BaseBindingFragment(factory), MediaItemListener {

    lateinit var mediaRepository: MediaRepository
    lateinit var prefTypes: PrefTypes
    lateinit var prefAppearance: PrefAppearance
    lateinit var storeMediaSource: MediaCacheManager
    lateinit var prefManualSortingFoldersCache: PrefManualSortingFoldersCache
    lateinit var prefCreatedFoldersCache: PrefCreatedFoldersCache

    /**
     * Column counts of this page. Subclasses copy their stored appearance into it in
     * syncAppearance.
     */
    val mediaAppearance = MediaAppearance()

    /** Bottom margin of the recycler in dp; PageBindingAction index 1 applies it. */
    var recyclerViewBottomMargin = 0

    /** Created once by PageBindingAction index 4. */
    var touchTracker: Any? = null

    /**
     * The host when it is a BooleanCallback (set in onAttach, as the folder pages do); the fast-scroll
     * bubble (MultiDispatchHolder) tells it while the bubble shows or the page state is locked.
     */
    var bubbleListener: BooleanCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bubbleListener = context as? BooleanCallback
    }

    override fun onDetach() {
        bubbleListener = null
        super.onDetach()
    }

    /** View pool of the recycler, sized by QueueIdleHandler. */
    var scope: RecyclerView.RecycledViewPool? = null

    val listAdapter: MediaListAdapter by lazy { ProviderFactory(this, 2)() as MediaListAdapter }
    fun mediaAdapter(): MediaListAdapter = listAdapter
    val fastScroller: FastScroller by lazy { ProviderFactory(this, 3)() as FastScroller }
    val selectorHolder: SelectorHolder by lazy { ProviderFactory(this, 4)() as SelectorHolder }

    private val mediaStateData = MutableLiveData<List<Item>>()

    /** The page's list, published after each load of the view model. */
    fun mediaState(): LiveData<List<Item>> = mediaStateData

    /** Runs action once the page view exists (see runWhenAttached). */
    fun runWhenReady(action: () -> Unit) = runWhenAttached { action() }

    /** Keeps dp of space under the list (e.g. for a banner) and applies it. */
    fun reserveBottomSpace(dp: Int) {
        recyclerViewBottomMargin = dp
        withBinding(PageBindingAction(this, 1))
    }

    /** Actions waiting for the view, run in order by onViewCreated. */
    private val pendingActions = ArrayList<(Any?) -> Any?>()

    /** The page's view model; subclasses override this or viewModel. */
    open fun createViewModel(): MediaGrouper = viewModel

    open val viewModel: MediaGrouper
        get() = createViewModel()

    fun getPageViewModel(): MediaGrouper = createViewModel()

    /** Copies the stored appearance of this page into mediaAppearance. */
    open fun syncAppearance() {}

    fun sortedTypes(): PrefTypes = prefTypes

    fun hostActivity(): BaseGalleryActivity = requireActivity() as BaseGalleryActivity

    fun selectionViewModel(): SelectionMenuController = hostActivity().selectablePlugin

    /** Opens a media tile in the viewer (the trash page overrides it). */
    open fun loadThumbnail(media: Media, view: ImageView) {
        openMedia(media, view)
    }

    /** A tap on a media tile opens it in the viewer. */
    override fun onMediaClick(media: Media, view: View) {
        if (view is ImageView) loadThumbnail(media, view) else openMedia(media, null)
    }

    /** A long press starts the selection and a drag-select from the pressed tile. */
    override fun onItemLongClick(media: Media) {
        val selection = selectionViewModel().selection
        if (!selection.active) selection.start()
        selectorHolder.pendingCallback?.selectPosition(listAdapter.items.indexOf(media), true)
    }

    /** Opens media in the viewer with the list of its type; view is the shared element, if any. */
    fun openMedia(media: Media, view: ImageView?) {
        lifecycleScope.launch { loadThumbnailInto(media, view) }
    }

    /**
     * Runs action with the binding now when the view exists, else once the view is created.
     */
    fun runWhenAttached(action: (Any?) -> Any?) {
        val current = binding
        if (current != null) {
            action(current)
        } else {
            pendingActions.add(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // The selection toolbar acts on the media of the page on screen (adapter items).
        selectionViewModel().mediaSource = { (ProviderFactory(this, 1)() as List<*>).filterIsInstance<Media>() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Grid, adapter, fast scroller and drag selection, then the bottom margin.
        withBinding(PageBindingAction(this, 0))
        withBinding(PageBindingAction(this, 1))
        // New lists go to the adapter (ActionDispatcher kind 17, as DispatchingObserver kind 1).
        createViewModel().observeFolders(viewLifecycleOwner) { list ->
            mediaStateData.value = list
            runWhenAttached(ActionDispatcher(this, 17, list))
        }
        // Selection changes refresh the checks of the tiles on screen (DispatchingObserver kind 0).
        selectionViewModel().selection.observeCount(viewLifecycleOwner) { DispatchingObserver(this, 0).onChanged(selectionViewModel().selection.active) }
        // The search text filters the page's list (PageBindingAction index 6 sets it on the view model).
        hostActivity().searchMenuPlugin.filterData.observe(viewLifecycleOwner) { PageBindingAction(this, 6)(it) }
        // Page-wide broadcasts; PageBindingAction index 5 picks the work by action.
        EntitlementObserver(
            viewLifecycleOwner.lifecycle,
            arrayOf("media_deleted", "appearance_changed_media", "remove_ads", "sorted", "notify_adapter", "select_all")
        ) { PageBindingAction(this, 5)(it) }
        val pending = ArrayList(pendingActions)
        pendingActions.clear()
        pending.forEach { withBinding(it) }
    }
}
