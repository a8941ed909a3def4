/*
 * Orders gallery items by the user's sort preferences, with per-folder overrides for media.
 * sortItems picks one kind of item from a mixed list and sends it to sortMedia, sortFolders or the
 * cluster comparators. Each branch reads a criterion and a direction from the preferences and
 * applies the matching comparator with sortedWith, which returns a new stable-sorted list. The
 * four preference fields are lateinit and must be assigned before any sort or lookup, or Kotlin
 * throws UninitializedPropertyAccessException. The shared instance in the companion must likewise
 * be set before use.
 */
package app.gallery

import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media
import renmero.prefs.PrefSortGroup
import renmero.prefs.PrefSortGroup.GroupDateBy
import renmero.prefs.PrefSortGroup.Order
import renmero.prefs.PrefSortGroup.SortCollectionBy
import renmero.prefs.PrefSortGroup.SortFolderBy
import renmero.prefs.PrefSortGroup.SortMediaBy
import renmero.repo.pref_media_cache.PrefGroupSavingFolders
import renmero.repo.pref_media_cache.PrefGroupSavingFolders.GroupSetting
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import renmero.repo.pref_media_cache.PrefSortSavingFolders

class MediaSorter {

    companion object {
        /**
         * Assigned from outside; reading it before assignment throws.
         */
        lateinit var instance: MediaSorter
    }

    lateinit var prefSortGroup: PrefSortGroup
    lateinit var prefSortSavingFolders: PrefSortSavingFolders
    lateinit var prefGroupSavingFolders: PrefGroupSavingFolders
    lateinit var prefManualSortingFoldersCache: PrefManualSortingFoldersCache

    /**
     * A group setting saved for this path wins. Otherwise one is built from the global date
     * grouping and the group-by-path flag. valueOf throws IllegalArgumentException if the stored
     * name matches no GroupDateBy constant.
     */
    fun getGroupSetting(path: String?): GroupSetting =
        prefGroupSavingFolders.getSavedGroup(path) ?:
        GroupSetting(GroupDateBy.valueOf(prefSortGroup.groupMediaBy), prefSortGroup.isGroupByPath)

    /**
     * The saved per-path sort is a pair whose second half is the order. Its first half feeds
     * getSortMediaBy, so both read the same entry.
     */
    fun getSortOrder(path: String?): Order = prefSortSavingFolders.getSavedSort(path)?.second
        ?: Order.valueOf(prefSortGroup.orderMediaBy)

    // The first kind found among the items (media, then folders, then clusters) decides what is sorted and returned.
    suspend fun sortItems(items: List<Item>): List<Item> = when {
        // Any other items are dropped, so a list of two media and one folder returns only the two
        // sorted media. sortMedia gets a null path here, so no folder is named for the saved-sort
        // lookup.
        items.any { it is Media } -> sortMedia(null, items.filterIsInstance<Media>())
        items.any { it is Folder } -> sortFolders(items.filterIsInstance<Folder>())
        items.any { it is Cluster } -> {
            val clusters = items.filterIsInstance<Cluster>()
            if (clusters.isNotEmpty()) {
                // Collections use their own criterion and direction keys, separate from the folder
                // and media ones.
                val by = SortCollectionBy.valueOf(prefSortGroup.sortCollectionBy)
                val order = Order.valueOf(prefSortGroup.orderCollectionBy)
                when (order) {
                    Order.Ascending -> when (by) {
                        SortCollectionBy.Name -> clusters.sortedWith(clusterByNameAscTask)
                        SortCollectionBy.Size -> clusters.sortedWith(clusterBySizeAscTask)
                        SortCollectionBy.Count -> clusters.sortedWith(clusterByCountAscTask)
                        SortCollectionBy.DateModify -> clusters.sortedWith(clusterByDateModifyAscTask)
                        SortCollectionBy.DateTaken -> clusters.sortedWith(clusterByDateTakenAscTask)
                        SortCollectionBy.Manual -> clusters.sortedWith(clusterByManualAscTask)
                    }

                    Order.Descending -> when (by) {
                        SortCollectionBy.Name -> clusters.sortedWith(clusterByNameDecTask)
                        SortCollectionBy.Size -> clusters.sortedWith(clusterBySizeDecTask)
                        SortCollectionBy.Count -> clusters.sortedWith(clusterByCountDecTask)
                        SortCollectionBy.DateModify -> clusters.sortedWith(clusterByDateModifyDecTask)
                        SortCollectionBy.DateTaken -> clusters.sortedWith(clusterByDateTakenDecTask)
                        SortCollectionBy.Manual -> clusters.sortedWith(clusterByManualDecTask)
                    }
                }
            } else clusters
        }
        else -> items
    }

    /**
     * An empty input returns a fresh copy rather than the same list. The stored names are parsed
     * with valueOf only for non-empty input.
     */
    suspend fun sortFolders(folders: List<Folder>): List<Folder> = if (folders.isEmpty()) folders.toList() else {
        val by = SortFolderBy.valueOf(prefSortGroup.sortFolderBy)
        val order = Order.valueOf(prefSortGroup.orderFolderBy)
        when (order) {
            Order.Ascending -> when (by) {
                SortFolderBy.Name -> folders.sortedWith(folderByNameAscTask)
                SortFolderBy.Size -> folders.sortedWith(folderBySizeAscTask)
                SortFolderBy.Count -> folders.sortedWith(folderByCountAscTask)
                SortFolderBy.DateModify -> folders.sortedWith(folderByDateModifyAscTask)
                SortFolderBy.DateTaken -> folders.sortedWith(folderByDateTakenAscTask)
                SortFolderBy.Manual -> applyManualFolderOrder(folders)
                }

            // Manual order is applied the same way regardless of direction.
            Order.Descending -> when (by) {
                SortFolderBy.Name -> folders.sortedWith(folderByNameDecTask)
                SortFolderBy.Size -> folders.sortedWith(folderBySizeDecTask)
                SortFolderBy.Count -> folders.sortedWith(folderByCountDecTask)
                SortFolderBy.DateModify -> folders.sortedWith(folderByDateModifyDecTask)
                SortFolderBy.DateTaken -> folders.sortedWith(folderByDateTakenDecTask)
                SortFolderBy.Manual -> applyManualFolderOrder(folders)
            }
        }
    }

    suspend fun applyManualFolderOrder(folders: List<Folder>): List<Folder> {
        // With positions {"/a" to 2, "/b" to 0} and folders /C, /A, /B, the result is /B, /A, /C:
        // /B sits at 0, /A at 2, and /C goes last with Int.MAX_VALUE.
        val folderPositions = prefManualSortingFoldersCache.getFolderPositions()
        // Positions are stored under lowercased paths. Folders with a position come first, by
        // ascending position; the rest follow in their incoming order (the sort is stable).
        return folders.sortedBy { folderPositions[it.path.lowercase()] ?: Int.MAX_VALUE }
    }

    fun getSortMediaBy(path: String?): SortMediaBy = prefSortSavingFolders.getSavedSort(path)?.first
        ?: SortMediaBy.valueOf(prefSortGroup.sortMediaBy)

    /**
     * path selects a per-folder saved sort. Criterion and order are looked up before the empty
     * check, and an empty list comes back as the same instance.
     */
    fun sortMedia(path: String? = null, mediaList: List<Media>): List<Media> {

        val sortBy = getSortMediaBy(path)
        val order = getSortOrder(path)

        return if (mediaList.isEmpty()) mediaList else when (order) {

            Order.Ascending -> when (sortBy) {
                SortMediaBy.Name -> mediaList.sortedWith(mediaByNameAscTask)
                SortMediaBy.Size -> mediaList.sortedWith(mediaBySizeAscTask)
                SortMediaBy.DateTaken -> mediaList.sortedWith(mediaByDateTakenAscTask)
                SortMediaBy.DateModify -> mediaList.sortedWith(mediaByDateModifyAscTask)
                SortMediaBy.Path -> mediaList.sortedWith(mediaByPathAscTask)
                SortMediaBy.Randomly -> mediaList.sortedWith(mediaByRandomlyAscTask)
            }

            Order.Descending -> when (sortBy) {
                SortMediaBy.Name -> mediaList.sortedWith(mediaByNameDecTask)
                SortMediaBy.Size -> mediaList.sortedWith(mediaBySizeDecTask)
                SortMediaBy.DateTaken -> mediaList.sortedWith(mediaByDateTakenDecTask)
                SortMediaBy.DateModify -> mediaList.sortedWith(mediaByDateModifyDecTask)
                SortMediaBy.Path -> mediaList.sortedWith(mediaByPathDecTask)
                SortMediaBy.Randomly -> mediaList.sortedWith(mediaByRandomlyDecTask)
            }
        }
    }
}
