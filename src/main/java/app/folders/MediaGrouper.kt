/*
 * Keeps a view model's media list and turns it into the items the list shows. sortMediaList
 * narrows mediaList through the sort filter. sortFolders orders it with sortingHelper and hands
 * the result to MediaListUpdater, which stores it and calls buildGroupedList. buildGroupedList
 * reads the sort and group settings, inserts TitleItem headers for date or directory groups, and
 * passes the final item list to ApplyListAction.
 */
package app.folders

import android.os.Build
import app.clusters.MediaCacheManager
import app.filter.LabelHolder
import app.filter.TextFilter
import app.gallery.DateUtils
import app.gallery.MediaSorter
import renmero.items.Media
import renmero.items.TitleItem
import renmero.prefs.PrefSortGroup
import com.easy.apps.garbebex.R
import app.util3.AndroidUtils
import renmero.items.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.Calendar
import java.util.TimeZone

// список медиа, поиск и сортировка папок
abstract class MediaGrouper(
    storeMediaSource: MediaCacheManager,
    sortingHelper: MediaSorter
) : MediaViewModel(storeMediaSource, sortingHelper) {

    /**
     * Filter that sortMediaList applies to mediaList.
     */
    var sort: LabelHolder = TextFilter("")
    val selectedIds = HashSet<String>()
    /**
     * Replaced by sortMediaList and MediaListUpdater and read by buildGroupedList; here it is only
     * reassigned, never mutated.
     */
    var mediaList: List<Media> = emptyList()

    /** Page state; while locked, the fast-scroll bubble (MultiDispatchHolder) keeps pull-to-refresh off. */
    val state = PageState()

    class PageState {
        var locked = false
    }

    // Фильтрация
    suspend fun sortMediaList() {
        // filterIsInstance keeps only Media from the filter's result, dropping any other item
        // type.
        mediaList = sort.filter(mediaList).filterIsInstance<Media>()
    }

    override suspend fun sortFolders() {
        // The sort is requested with a null folder path; MediaListUpdater then stores the result
        // and regroups it only while the scope is active.
        val list = sortingHelper.sortMedia(null, mediaList)
        coroutineScope {
            MediaListUpdater(
                this@MediaGrouper,
                list
            ).invoke(this)
        }
    }

    // create list with headers
    suspend fun buildGroupedList() {
        // Only folder view models take a folder path from the first media item, and the settings
        // are requested for that path; elsewhere, or on an empty list, folderPath stays null.
        val isFolder = (this is FolderMediaViewModel)

        val itemFirst = if (isFolder) {
            mediaList.firstOrNull()
        } else {
            null
        }
        val folderPath = itemFirst?.folderPath

        // group files
        val (sortMedia, groupSetting) = sortingHelper.let {
            it.getSortMediaBy(folderPath) to it.getGroupSetting(folderPath)
        }

        val groupDateBy = groupSetting.groupDateBy
        val isGroupByDir = groupSetting.isGroupByDir
        val isGroupByDate = (groupDateBy != PrefSortGroup.GroupDateBy.No)

        val groupedList = ArrayList<Item>()
        // && binds tighter than ||, so headers are built for date grouping with any non-path sort,
        // or for directory grouping with the path sort. For example, day grouping with sort by
        // name enters the when but gets false from the Name branch, so no headers.
        val isHeaderVisible = if (isGroupByDate && sortMedia != PrefSortGroup.SortMediaBy.Path
            || isGroupByDir && sortMedia == PrefSortGroup.SortMediaBy.Path
        ) {
            // One calendar in the default time zone is reused for every item by resetting
            // timeInMillis.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            when (sortMedia) {
                PrefSortGroup.SortMediaBy.DateTaken -> {
                    // Set by the first item that is neither today nor yesterday; after that every
                    // item gets a formatted label, even one from today.
                    var isShowToday = false
                    val currentDateKey = DateUtils.dateKey(calendar)
                    val list = mediaList.toList()
                    var oldGroupName = ""
                    for (media in list) {
                        calendar.timeInMillis = media.dateTaken
                        // Today and yesterday labels are used only with day grouping.
                        val groupName = if (isShowToday || groupDateBy != PrefSortGroup.GroupDateBy.Day) {
                            DateUtils.formatGroupLabel(calendar, groupDateBy)
                        } else {
                            when (DateUtils.dateKey(calendar)) {
                                currentDateKey -> {
                                    val resId = R.string.today
                                    AndroidUtils.getAppContext().getString(resId)
                                }

                                currentDateKey - 1 -> {
                                    val resId = R.string.yesterday
                                    AndroidUtils.getAppContext().getString(resId)
                                }

                                else -> {
                                    isShowToday = true
                                    DateUtils.formatGroupLabel(calendar, groupDateBy)
                                }
                            }
                        }
                        // A header is added only when the label differs from the previous item's,
                        // so labels A, A, B, A give headers A, B, A. Because oldGroupName starts
                        // empty, an empty first label adds no header.
                        if (oldGroupName != groupName) {
                            oldGroupName = groupName
                            // Only the first character is uppercased, so abc becomes Abc and the
                            // rest keeps its case.
                            val groupName2 = if (groupName.isNotEmpty()) {
                                groupName[0].toString().uppercase() +
                                        groupName.substring(1)
                            } else {
                                groupName
                            }
                            groupedList += TitleItem(groupName2, folderPath = folderPath)
                        }
                        groupedList += media
                    }
                    true
                }

                // Same grouping as for the date taken, but driven by dateModify.
                PrefSortGroup.SortMediaBy.DateModify -> {  // Editing Date
                    var isShowToday = false
                    val currentDateKey = DateUtils.dateKey(calendar)
                    val list = mediaList.toList()
                    var oldGroupName = ""
                    for (media in list) {
                        calendar.timeInMillis = media.dateModify
                        val groupName = if (isShowToday || groupDateBy != PrefSortGroup.GroupDateBy.Day) {
                            DateUtils.formatGroupLabel(calendar, groupDateBy)
                        } else {
                            when (DateUtils.dateKey(calendar)) {
                                currentDateKey -> {
                                    val resId = R.string.today
                                    AndroidUtils.getAppContext().getString(resId)
                                }

                                currentDateKey - 1 -> {
                                    val resId = R.string.yesterday
                                    AndroidUtils.getAppContext().getString(resId)
                                }

                                else -> {
                                    isShowToday = true
                                    DateUtils.formatGroupLabel(calendar, groupDateBy)
                                }
                            }
                        }
                        if (oldGroupName != groupName) {
                            oldGroupName = groupName
                            val groupName2 = if (groupName.isNotEmpty()) {
                                groupName[0].toString().uppercase() + groupName.substring(1)
                            } else {
                                groupName
                            }
                            groupedList += TitleItem(groupName2, folderPath = folderPath)
                        }
                        groupedList += media
                    }
                    true
                }

                PrefSortGroup.SortMediaBy.Path -> {
                    var oldGroupName = ""
                    val list = mediaList.toList()
                    for (media in list) {
                        // From Android 11 the whole folder path is the label; before it,
                        // substringBefore cuts the path at the recycle-bin marker and returns the
                        // full path when the marker is absent.
                        val groupName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            media.folderPath
                        } else {
                            // до Android 11 путь обрабатывается по маркеру папки корзины
                            media.folderPath.substringBefore(
                                "GarbeBex_RecyclerBin",
                                media.folderPath
                            )
                        }
                        if (oldGroupName != groupName) {
                            oldGroupName = groupName
                            val groupName2 = if (groupName.isNotEmpty()) {
                                groupName[0].toString().uppercase() + groupName.substring(1)
                            } else {
                                groupName
                            }
                            // The header carries the view's folderPath, which is null outside
                            // folder views, not this media item's own path.
                            groupedList += TitleItem(groupName2, folderPath = folderPath)
                        }
                        groupedList += media
                    }
                    true
                }

                // These sorts get no headers; false makes the code below add the plain media list.
                PrefSortGroup.SortMediaBy.Randomly,
                PrefSortGroup.SortMediaBy.Name,
                PrefSortGroup.SortMediaBy.Size -> {
                    false
                }
            }
        } else {
            false
        }
        if (!isHeaderVisible) {
            // groupedList is still empty here, so the result is mediaList unchanged.
            groupedList.addAll(mediaList)
        }
        // ApplyListAction is cast to a suspending block and run inside coroutineScope, so this
        // function returns only after it and any coroutines it starts finish.
        @Suppress("UNCHECKED_CAST")
        coroutineScope(ApplyListAction(this@MediaGrouper, groupedList, null) as suspend CoroutineScope.() -> Unit)
    }
}
