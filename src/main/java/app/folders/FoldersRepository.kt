/*
 * Keeps the folder list for a media gallery and publishes it through state flows. Construction
 * starts a background load on the IO dispatcher through reloadForTypes, and each later reload
 * cancels the load still running. loadFolders rebuilds allFolders from its current contents: it
 * re-adds the recycle-bin folder, sorts the list, applies pinning and the hidden-folder layout,
 * and places the recycle bin. The companion helpers turn path-grouped media into Folder items and
 * drop excluded paths. The mutable fields allFolders and visibleFolders are shared between these
 * steps and read again on the next call.
 */
package app.folders

import renmero.items.Folder
import renmero.items.FoldersData
import renmero.items.GroupItem
import renmero.items.Media
import renmero.items.TitleItem
import renmero.prefs.PrefApp
import renmero.prefs.PrefScanFolders
import renmero.prefs.PrefSettings
import renmero.prefs.PrefSortGroup
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefHiddenCache
import renmero.repo.pref_media_cache.PrefPinnedFolders
import renmero.repo.pref_media_cache.start_cache.PrefFoldersCache
import app.clusters.HiddenFolderRepo
import app.clusters.LocalMediaSource
import app.clusters.MediaCacheManager
import app.gallery.mapByPath
import renmero.items.Item
import app.gallery.LifecycleScopes
import app.gallery.MediaSorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FolderListViewModel(
    val prefCreatedFoldersCache: PrefCreatedFoldersCache,
    val foldersCache: PrefFoldersCache,
    val hiddenMediaSource: HiddenFolderRepo,
    private val prefPinnedFolders: PrefPinnedFolders,
    private val groupCoverCache: PreGroupCoverCache,
    val storeMediaSource: MediaCacheManager,
    private val trashMediaSource: LocalMediaSource,
    val scanFolders: PrefScanFolders,
    prefHiddenCache: PrefHiddenCache,
    private val sortingHelper: MediaSorter,
    private val prefSettings: PrefSettings,
    val prefApp: PrefApp,
    prefTypes: PrefTypes,
) {

    /**
     * Combined list that loadFolders reads, rebuilds and writes back on each call.
     */
    var allFolders: List<Item> = emptyList()

    /**
     * Takes the empty list held by allFolders at construction; later writes to allFolders do not
     * change it.
     */
    var visibleFolders: List<Item> = allFolders

    /**
     * Starts with showAlbumDialog set to true, before any load has finished.
     */
    val folderState = MutableStateFlow(FoldersState(showAlbumDialog = true))
    val folderStateFlow = folderState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    private val scope = LifecycleScopes.lifecycleScope

    // Placeholder job; replaced on every reload.
    private var loadJob: Job = scope.launch { }

    init {
        // The first load uses the saved types; later type changes arrive through
        // FoldersModel.filterByTypes.
        reloadForTypes(prefTypes.types())
    }

    /**
     * Cancels the current load first, so a reload never overlaps the one it replaces.
     */
    fun reloadForTypes(types: HashSet<*>) {
        loadJob.cancel()

        // Media type names; an empty set allows every type.
        val ids = HashSet<String>()
        // Compares types by their toString form. Two entries with the same text become one id.
        types.forEach { ids.add(it.toString()) }
        loadJob = scope.launch(Dispatchers.IO) {
            // Passes the launched coroutine as the scope the collector runs in.
            FoldersLoadingCollector(this@FolderListViewModel, ids).invoke(this)
        }
    }


    suspend fun loadFolders() {
        val recycleBinPath = Folder.fakeTrashPath
        val folders = allFolders.toMutableList()

        // Drops any recycle-bin folder left from an earlier call, so repeated calls never hold two
        // of them.
        folders.removeIf { it is Folder && it.path == Folder.fakeTrashPath }
        val recyclerMedia =
            if (prefSettings.isShowRecycleBin) {
                // Reads the current snapshot of the trash flow. The cover is the last trash item,
                // or null when the trash is empty.
                val trashMedia = trashMediaSource.dataFlow.value.allMedia

                Folder(recycleBinPath,
                    groupCoverCache.getCover(recycleBinPath),
                    GroupItem.GroupData(trashMedia.lastOrNull(), trashMedia)).also {
                    folders.add(it)
                }
            } else null

        allFolders = folders
        allFolders = sortingHelper.sortItems(allFolders)

        // When isVisibleHidedFolders is set, this copy loses folders that have a blank path and
        // were not created by the user.
        val mutableHidedFolders = allFolders.toMutableList()
        if (prefApp.isVisibleHidedFolders) {
            mutableHidedFolders.removeAll { it is Folder && it.path.isBlank() && !it.isUserCreated }
        }


        if (prefApp.isVisibleHidedFolders) {
            // Re-sorts the visible list; filterIsInstance drops every item that is not a Folder.
            visibleFolders = sortingHelper.sortFolders(visibleFolders.filterIsInstance<Folder>())
        }

        val mutableVisible = visibleFolders.toMutableList()

        // Pinned folders are marked and moved to the front of both lists.
        val pinnedPaths = prefPinnedFolders.getFolderPaths()
        if (pinnedPaths.isNotEmpty()) {
            // Builds both lookups once, before the loop. A path found in the first list wins over
            // one found in the second.
            val hiddenLookup = (mutableHidedFolders as Collection<Any>).mapByPath()
            val visibleLookup = (mutableVisible as Collection<Any>).mapByPath()

            for (path in pinnedPaths) {
                // Skips pinned paths that match no folder in either list.
                val folder = hiddenLookup[path] ?: visibleLookup[path] ?: continue
                folder.pinned = true
                // Removing and then inserting at index 0 means later pinned paths end up ahead of
                // earlier ones. For pinned paths [A, B], the list starts B, A.
                if (mutableHidedFolders.remove(folder)) {
                    mutableHidedFolders.add(0, folder)
                }
                if (mutableVisible.remove(folder)) {
                    mutableVisible.add(0, folder)
                }
            }
        }

        visibleFolders = mutableVisible


        if (prefApp.isVisibleHidedFolders) {
            // Puts a title row between the hidden layout and the visible folders that follow it.
            mutableHidedFolders.add(TitleItem("", null))
            mutableHidedFolders.addAll(visibleFolders)
        }

        if (recyclerMedia != null) {
            if (prefSettings.isShowRecycleBin) {
                // This runs after pinning. A position of 1 puts the recycle bin ahead of pinned
                // folders, 2 moves it to the end, and 0 leaves it where sorting put it.
                if (prefSettings.recyclerBenPosition > 0) {
                    mutableHidedFolders.remove(recyclerMedia)
                    if (prefSettings.recyclerBenPosition == 1) {
                        mutableHidedFolders.add(0, recyclerMedia)
                    } else if (prefSettings.recyclerBenPosition == 2) {
                        mutableHidedFolders.add(recyclerMedia)
                    }
                }
            }
        }

        allFolders = mutableHidedFolders.toList()
    }


    companion object {

        @JvmStatic
        fun pickCoverMedia(
            repo: FolderListViewModel,
            groups: Map<String, List<Media>>,
            allowedTypes: Collection<*>,
            recents: List<String>,
        ): ArrayList<Folder> {
            // First pass picks one cover per path, using that path's own sort settings.
            val coverMap = HashMap<String, Media?>()

            for ((path, mediaItems) in groups) {
                val cover =
                    mediaItems.asSequence().filter { allowedTypes.isEmpty() || it.type.toString() in allowedTypes }
                        .let { sequence ->
                            when (repo.sortingHelper.getSortOrder(path)) {
                                // Ascending order takes the smallest value and any other order
                                // takes the largest. For Size with sizes 5, 2 and 9, ascending
                                // picks 2 and descending picks 9.
                                PrefSortGroup.Order.Ascending -> when (repo.sortingHelper.getSortMediaBy(
                                    path)) {
                                    PrefSortGroup.SortMediaBy.Name -> sequence.sortedBy { it.name }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Path -> sequence.sortedBy { it.path }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Size -> sequence.minByOrNull { it.size }
                                    PrefSortGroup.SortMediaBy.DateModify -> sequence.minByOrNull { it.dateModify }
                                    PrefSortGroup.SortMediaBy.DateTaken -> sequence.minByOrNull { it.dateTaken }
                                    // Randomly takes the first matching item in group order.
                                    PrefSortGroup.SortMediaBy.Randomly -> sequence.firstOrNull()
                                }
                                else -> when (repo.sortingHelper.getSortMediaBy(path)) {
                                    PrefSortGroup.SortMediaBy.Name -> sequence.sortedByDescending { it.name }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Path -> sequence.sortedByDescending { it.path }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Size -> sequence.maxByOrNull { it.size }
                                    PrefSortGroup.SortMediaBy.DateModify -> sequence.maxByOrNull { it.dateModify }
                                    PrefSortGroup.SortMediaBy.DateTaken -> sequence.maxByOrNull { it.dateTaken }
                                    PrefSortGroup.SortMediaBy.Randomly -> sequence.firstOrNull()
                                }
                            }
                        }

                coverMap[path] = cover
            }

            val result = ArrayList<Folder>()

            // Second pass decides which paths become folders.
            for (path in groups.keys) {
                val items = groups[path].orEmpty()
                // Lazy, so the scan over recents runs only when it is needed.
                val containsTrash = lazy {
                    recents.any { it == path }
                }

                val filtered =
                    if (allowedTypes.isNotEmpty())
                        items.filter { it.type.toString() in allowedTypes }
                    else items

                // && binds tighter than ||. A path is kept when it has matching media, or when it
                // has no media at all and is listed in recents. A path holding only videos, with
                // allowedTypes set to images only, is dropped.
                if (filtered.isNotEmpty() || items.isEmpty() && containsTrash.value) {
                    val coverData = GroupItem.GroupData(coverMap[path], filtered)

                    val folder = Folder(path,
                        repo.groupCoverCache.getCover(path),
                        coverData)
                    // Marks the folder as user-created exactly when its path appears in recents.
                    folder.isUserCreated = containsTrash.value

                    result.add(folder)
                }
            }

            return result
        }


        @JvmStatic
        fun filterFolders(
            repo: FolderListViewModel,
            folderData: FoldersData,
            folders: List<Folder>,
        ): List<Folder> {

            var modifiedFolders = folders.asSequence()

            val temporarilyShowExcluded = repo.prefApp.temporarilyShowExcluded
            // Filtering is skipped while excluded folders are temporarily shown, and also when
            // folderData is empty. Otherwise only folders whose path passes pathPredicate remain.
            if (!temporarilyShowExcluded && !folderData.isEmpty()) {
                modifiedFolders =
                    modifiedFolders.filter { folderData.pathPredicate(it.path) }
            }

            return modifiedFolders.toList()
        }
    }

}
