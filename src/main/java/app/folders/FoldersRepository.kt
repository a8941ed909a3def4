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
import app.gallery.FolderMaps
import app.gallery.LifecycleScopes
import app.gallery.MediaSorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Builds the folder list shown to the user and rebuilds it whenever the type preferences emit a
 * new value.
 */
class FoldersRepository(
    private val prefCreatedFoldersCache: PrefCreatedFoldersCache,
    private val foldersCache: PrefFoldersCache,
    private val hiddenMediaSource: HiddenFolderRepo,
    private val prefPinnedFolders: PrefPinnedFolders,
    private val groupCoverCache: PreGroupCoverCache,
    private val storeMediaSource: MediaCacheManager,
    private val trashMediaSource: LocalMediaSource,
    private val prefScanFolders: PrefScanFolders,
    prefHiddenCache: PrefHiddenCache,
    private val sortingHelper: MediaSorter,
    private val prefSettings: PrefSettings,
    private val prefApp: PrefApp,
    prefTypes: PrefTypes,
) {

    private var allFolders: List<GroupItem> = emptyList()

    /**
     * Starts as the same empty list as allFolders; it is replaced only inside loadFolders.
     */
    private var visibleFolders: List<GroupItem> = allFolders

    private val folderState = MutableStateFlow(FoldersState(showAlbumDialog = true))
    val folderStateFlow = folderState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    private val scope = LifecycleScopes.lifecycleScope

    // Placeholder job; replaced on every reload.
    private var loadJob: Job = scope.launch { }

    init {
        scope.launch {
            // collectLatest drops an unfinished block when a newer value arrives, so only the
            // latest emission triggers a reload.
            prefTypes.stateFlow.collectLatest { changed ->
                val reload = changed.toHashSet()
                reloadForTypes(reload)
            }
        }
    }

    fun reloadForTypes(types: HashSet<*>) {
        // Cancels the previous load before starting one on Dispatchers.IO, so a stale load does
        // not keep running next to the newest one.
        loadJob.cancel()

        loadJob = scope.launch(Dispatchers.IO) {
            loadFolders()
        }
    }


    suspend fun loadFolders() {
        val recycleBinPath = Folder.fakeTrashPath
        val folders = allFolders.toMutableList()

        // Drops any recycle bin entry left by an earlier load, so reloading never adds a second
        // one.
        folders.removeIf { it.source == Folder.fakeTrashPath }
        val recyclerMedia =
            if (prefSettings.isShowRecycleBin) {
                val trashMedia = trashMediaSource.stateHolder.stateFlow.value.allMedia

                // The cover is the last trash item, or null when the trash is empty.
                Folder(recycleBinPath,
                    groupCoverCache.getCover(recycleBinPath),
                    GroupItem.GroupData(trashMedia.lastOrNull(), trashMedia)).also {
                    folders.add(it)
                }
            } else null

        allFolders = folders
        // Sorting runs after the recycle bin is added, so the bin keeps its sorted place unless a
        // position override below moves it.
        allFolders = sortingHelper.sortItems(allFolders)

        val mutableHidedFolders = allFolders.toMutableList()
        if (prefApp.isVisibleHidedFolders) {
            // Entries with a blank source are removed unless they are user created.
            mutableHidedFolders.removeAll { it.source.isBlank() && !it.isUserCreated }
        }


        if (prefApp.isVisibleHidedFolders) {
            visibleFolders = sortingHelper.sortFolders(visibleFolders)
        }

        val mutableVisible = visibleFolders.toMutableList()

        // Pinned folders are marked and moved to the front of both lists.
        val pinnedPaths = prefPinnedFolders.getFolderPaths()
        if (pinnedPaths.isNotEmpty()) {
            val hiddenLookup = FolderMaps.mapByPath(mutableHidedFolders)
            val visibleLookup = FolderMaps.mapByPath(mutableVisible)

            for (path in pinnedPaths) {
                // A path found in the hidden list wins over the visible list, and pinned paths
                // that match neither are skipped.
                val folder = hiddenLookup[path] ?: visibleLookup[path] ?: continue
                folder.isPinned = true
                if (mutableHidedFolders.remove(folder)) {
                    // Each pinned folder goes to index 0, so the last pinned path ends up first.
                    // Pinned [A, B] gives [B, A, ...].
                    mutableHidedFolders.add(0, folder)
                }
                if (mutableVisible.remove(folder)) {
                    mutableVisible.add(0, folder)
                }
            }
        }

        visibleFolders = mutableVisible


        if (prefApp.isVisibleHidedFolders) {
            // A title item separates the visible folders, which are appended after the main list.
            mutableHidedFolders.add(TitleItem("", null))
            mutableHidedFolders.addAll(visibleFolders)
        }

        if (recyclerMedia != null) {
            if (prefSettings.isShowRecycleBin) {
                // Position 0 keeps the sorted place, 1 moves the bin to the front and 2 moves it
                // to the end.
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

        // Publishes a read-only copy, so later edits to the working list do not reach callers.
        allFolders = mutableHidedFolders.toList()
    }


    companion object {

        /**
         * Picks one cover item per path. An ascending order takes the smallest value of the sort
         * key and any other order takes the largest. An empty allowedTypes allows every type.
         */
        @JvmStatic
        fun pickCoverMedia(
            repo: FoldersRepository,
            groups: Map<String, List<Media>>,
            allowedTypes: Collection<*>,
            recents: List<Media>,
        ): ArrayList<Folder> {
            val coverMap = HashMap<String, Media?>()

            for ((path, mediaItems) in groups) {
                val cover =
                    mediaItems.asSequence().filter { allowedTypes.isEmpty() || it.type in allowedTypes }
                        .let { sequence ->
                            when (repo.sortingHelper.getSortOrder(path)) {
                                PrefSortGroup.Order.Ascending -> when (repo.sortingHelper.getSortMediaBy(
                                    path)) {
                                    PrefSortGroup.SortMediaBy.Name -> sequence.sortedBy { it.name }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Path -> sequence.sortedBy { it.source }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Size -> sequence.minByOrNull { it.size }
                                    PrefSortGroup.SortMediaBy.DateModify -> sequence.minByOrNull { it.dateModify }
                                    PrefSortGroup.SortMediaBy.DateTaken -> sequence.minByOrNull { it.dateTaken }
                                    // Randomly keeps the group's existing order and takes its
                                    // first item.
                                    PrefSortGroup.SortMediaBy.Randomly -> sequence.firstOrNull()
                                }
                                else -> when (repo.sortingHelper.getSortMediaBy(path)) {
                                    PrefSortGroup.SortMediaBy.Name -> sequence.sortedByDescending { it.name }
                                        .firstOrNull()
                                    PrefSortGroup.SortMediaBy.Path -> sequence.sortedByDescending { it.source }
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

            for (path in groups.keys) {
                val items = groups[path].orEmpty()
                val containsTrash = lazy {
                    recents.any { it.source == path }
                }

                val filtered =
                    if (allowedTypes.isNotEmpty())
                        items.filter { it.type in allowedTypes }
                    else items

                // && binds tighter than ||, so an empty group is kept only when its path appears
                // in recents. A group whose items are all filtered out is dropped.
                if (filtered.isNotEmpty() || items.isEmpty() && containsTrash.value) {
                    val coverData = GroupItem.GroupData(coverMap[path], filtered)

                    val folder = Folder(path,
                        repo.groupCoverCache.getCover(path),
                        coverData)
                    // Marks the folder as user created when its path appears in recents.
                    folder.isUserCreated = containsTrash.value

                    result.add(folder)
                }
            }

            return result
        }


        @JvmStatic
        fun filterFolders(
            repo: FoldersRepository,
            folderData: FoldersData,
            folders: List<Folder>,
        ): List<Folder> {

            var modifiedFolders = folders.asSequence()

            val temporarilyShowExcluded = repo.prefApp.temporarilyShowExcluded
            // An empty selects set keeps every folder.
            if (!temporarilyShowExcluded && !folderData.isEmpty()) {
                modifiedFolders =
                    modifiedFolders.filter { folderData.selects.isEmpty() || it.source in folderData.selects }
            }

            return modifiedFolders.toList()
        }
    }

}
