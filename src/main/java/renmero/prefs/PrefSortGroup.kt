/*
 * Stores the gallery's sort, order and grouping choices in the default shared preferences, with
 * each choice kept as an enum constant's name. setDefault puts the sort and order values back to
 * their defaults unless saveSort is on, and puts the grouping values back unless saveGroup is on.
 * Nothing here calls it, so the caller decides when the reset happens.
 */
package renmero.prefs

import android.content.Context
import androidx.preference.PreferenceManager

class PrefSortGroup(context: Context) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    var saveSort by pref.boolean("save_sort", false)
    var saveGroup by pref.boolean("save_group", false)
    var isGroupByPath by pref.boolean("group_by_path", defaultValue = true)
    /**
     * Values are held as the plain name of a constant, such as "Month", so renaming an enum
     * constant orphans any value already stored under the old name.
     */
    var groupMediaBy by pref.string("group_media_by", GroupDateBy.Month.name)!!
    var sortMediaBy by pref.string("sort_media_by", SortMediaBy.DateModify.name)!!
    var orderMediaBy by pref.string("order_media_by", Order.Descending.name)!!

    var sortFolderBy by pref.string("sort_folder_by", SortFolderBy.Manual.name)!!
    var orderFolderBy by pref.string("order_folder_by", Order.Descending.name)!!

    var sortCollectionBy by pref.string("sort_collection_by", SortCollectionBy.Manual.name)!!
    var orderCollectionBy by pref.string("order_collection_by", Order.Ascending.name)!!

    /**
     * The values written here repeat the delegate defaults declared above, so changing a default
     * means updating both places to keep a reset and a fresh install the same.
     */
    fun setDefault() {
        if (!saveSort) {
            sortMediaBy = SortMediaBy.DateModify.name
            sortFolderBy = SortFolderBy.Manual.name
            sortCollectionBy = SortCollectionBy.Manual.name

            orderMediaBy = Order.Descending.name
            orderFolderBy = Order.Descending.name
            orderCollectionBy = Order.Ascending.name
        }
        // Grouping is reset on its own, so a saved sort can persist while grouping returns to path
        // grouping by month.
        if (!saveGroup) {
            isGroupByPath = true
            groupMediaBy = GroupDateBy.Month.name
        }
    }

    enum class GroupDateBy { No, Day, Month, Year }
    enum class SortMediaBy { DateModify, DateTaken, Size, Path, Name, Randomly }
    enum class SortFolderBy { Manual, DateModify, DateTaken, Name, Size, Count }
    enum class SortCollectionBy { Manual, DateModify, DateTaken, Name, Size, Count }
    enum class Order { Ascending, Descending }
}
