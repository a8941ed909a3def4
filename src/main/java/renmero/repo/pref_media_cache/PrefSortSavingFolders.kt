/*
 * Remembers a sort field and order for each folder, storing a map from folder path to that pair as
 * JSON in default shared preferences under "sort_saving_folders". Each call reads the whole map,
 * edits it and writes it back, and renamedFolder moves saved entries when a folder or one of its
 * parents is renamed. Constructing an instance also publishes it through the companion, so
 * getInstance returns the most recently created one, or null before any exists.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import renmero.prefs.createStringPreference
import renmero.prefs.PrefSortGroup.Order
import renmero.prefs.PrefSortGroup.SortMediaBy

class PrefSortSavingFolders(context: Context) {
    private val pref = PreferenceManager.getDefaultSharedPreferences(context)
    init {

        setInstance(this)
    }
    private var json by pref.createStringPreference("sort_saving_folders", "")
    internal class SortFolderWrapper(
        list: Map<String, Pair<SortMediaBy, Order>> = emptyMap()
    ) {
        var folderList = list.toMutableMap()
    }

    private fun getFolderWrapper(): SortFolderWrapper {
        val wrapper = try {
            // A null or unparseable stored value is replaced in storage with an empty map before
            // the wrapper is returned.
            GsonProvider.gson.fromJson(json, SortFolderWrapper::class.java) ?: kotlin.run {
                SortFolderWrapper().also {
                    json = GsonProvider.gson.toJson(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SortFolderWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
        return wrapper
    }

    private fun setFolderWrapper(wrapper: SortFolderWrapper) {
        json = GsonProvider.gson.toJson(wrapper)
    }

    fun renamedFolder(
        path: String,
        newPath: String,
    ) {
        getFolderWrapper().apply {
            var shouldSave = false
            // Iterate over a copy of the keys, the map is changed inside the loop
            this.folderList.keys.toList().forEach { folderPath ->
                if (folderPath == path || folderPath.startsWith("${path.removeSuffix("/")}/")) {
                    // The prefix check strips a trailing slash from path, but the suffix is cut at
                    // the full length of path: with path "/a" and newPath "/b", key "/a/x" becomes
                    // "/b/x".
                    val newFolderPath = newPath + folderPath.substring(path.length)
                    val sort = folderList.remove(folderPath)?: return@forEach
                    shouldSave = true
                    folderList[newFolderPath] = sort
                }
            }
            // Nothing is written when no key matched.
            if (shouldSave) {
                setFolderWrapper(this)
            }
        }
    }

    fun saveSortingForFolder(
        folder: String,
        SortMediaBy: SortMediaBy,
        orderMediaBy: Order,
    ) {
        getFolderWrapper().apply {
            folderList[folder] = SortMediaBy to orderMediaBy
            setFolderWrapper(this)
        }
    }

    fun getSavedSort(folder: String?): Pair<SortMediaBy, Order>? {
        // A null folder returns null before the preference is read.
        return this.getFolderWrapper().folderList[folder ?: return null]
    }

    fun delete(path: String) {
        getFolderWrapper().apply {
            this.folderList.remove(path)
            setFolderWrapper(this)
        }
    }

    companion object {
        private var instance: PrefSortSavingFolders? = null
        fun getInstance(): PrefSortSavingFolders? {
            return instance
        }

        fun setInstance(data: PrefSortSavingFolders?) {
            instance = data
        }
    }
}
