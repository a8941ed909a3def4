/*
 * Stores which folders to scan as JSON string lists in the default shared preferences and joins
 * them with two nested-folder flags into a FoldersData. The include list is the sum of two stored
 * lists, and assigning it replaces the first while clearing the second. Each read parses the
 * stored JSON again; nothing is cached. Building an instance also makes it the shared companion
 * instance.
 */
package renmero.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import renmero.items.FoldersData
import app.gallery.GsonProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefScanFolders(context: Context) {

    companion object {
        /**
         * Holds the most recently built object; stays null until one is constructed.
         */
        var instance: PrefScanFolders? = null
            private set
    }

    private val pref: SharedPreferences = getDefaultSharedPreferences(context)

    /**
     * A missing key yields an empty string, which Gson parses to null and so becomes an empty
     * list; malformed JSON is caught, logged and also gives an empty list.
     */
    private var folderSelectionsVisible by object : ReadWriteProperty<Any, List<String>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            val strValue = pref.getString("selected_folders", "")
            return try {
                val ar = GsonProvider.gson.fromJson(strValue, List::class.java) as List<String>? ?: emptyList<String>()
                ar
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next getValue already sees the new list.
            pref.edit().putString("selected_folders", GsonProvider.gson.toJson(value)).apply()
        }

    }
    /**
     * Same scheme under its own key; in this class it is read by includeFolders and only ever
     * written with an empty list.
     */
    private var folderSelectionsInvisible by object : ReadWriteProperty<Any, List<String>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            val strValue = pref.getString("selected_folders_inv", "")
            return try {
                val ar = GsonProvider.gson.fromJson(strValue, List::class.java) as List<String>? ?: emptyList<String>()
                ar
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            pref.edit().putString("selected_folders_inv", GsonProvider.gson.toJson(value)).apply()
        }

    }

    /**
     * The getter concatenates without removing duplicates: [a, b] plus [b] gives [a, b, b]. After
     * a set, the getter returns exactly the value assigned.
     */
    var includeFolders: List<String>
        get() = folderSelectionsVisible + folderSelectionsInvisible
        set(value) {
            folderSelectionsVisible = value
            folderSelectionsInvisible = emptyList()
        }

    /**
     * Same parsing and fallback rules as the include lists, under a separate key.
     */
    private var folderSelectionsExclude by object : ReadWriteProperty<Any, List<String>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            val strValue = pref.getString("selected_excluded_folders", "")
            return try {
                val ar = GsonProvider.gson.fromJson(strValue, List::class.java) as List<String>? ?: emptyList<String>()
                ar
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            pref.edit().putString("selected_excluded_folders", GsonProvider.gson.toJson(value)).apply()
        }

    }

    var excludeFolders: List<String>
        get() = folderSelectionsExclude
        set(value) {
            folderSelectionsExclude = value
        }

    /**
     * Both nested flags default to true when never set.
     */
    var nestedFoldersInclude by pref(true, "nested_folders_v")
    var nestedFoldersExclude by pref(true, "nested_folders_exc")

    /**
     * Runs after the property initializers above, so pref is ready before the object is published.
     */
    init {
        instance = this
    }

    /**
     * Builds a new snapshot on every access, reading all four settings at that moment.
     */
    val foldersData: FoldersData
        get() = FoldersData(
            nestedFoldersInclude,
            nestedFoldersExclude,
            includeFolders,
            excludeFolders
        )
}
