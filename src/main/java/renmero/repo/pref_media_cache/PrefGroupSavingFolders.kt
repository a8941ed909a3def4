/*
 * Stores a GroupSetting per folder path as Gson JSON in the default SharedPreferences under
 * "group_saving_folders". Each call reads and decodes the whole map, changes one entry and writes
 * it all back. A missing or unreadable value becomes an empty map that is saved at once. Renaming
 * a folder moves the settings of that folder and its subfolders to the new keys, and building an
 * instance replaces the shared instance.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import app.gallery.GsonProvider
import renmero.prefs.createStringPreference

import renmero.prefs.PrefSortGroup

class PrefGroupSavingFolders(context: Context) {
    companion object {
        var instance: PrefGroupSavingFolders? = null
    }

    init {
        instance = this
    }

    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var json: String by pref.createStringPreference("group_saving_folders", "")

    private fun getFolderWrapper(): GroupFolderWrapper {
        return try {
            val gson = GsonProvider.gson
            gson.fromJson(json, GroupFolderWrapper::class.java) ?: GroupFolderWrapper().also {
                json = gson.toJson(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GroupFolderWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
    }


    private fun setFolderWrapper(folderWrapper: GroupFolderWrapper) {
        json = GsonProvider.gson.toJson(folderWrapper)
    }


    fun saveGroupingForFolder(folder: String, groupSetting: GroupSetting) {
        val folderWrapper = getFolderWrapper()
        folderWrapper.folderList[folder] = groupSetting
        setFolderWrapper(folderWrapper)
    }

    fun delete(path: String) {
        val folderWrapper = getFolderWrapper()
        folderWrapper.folderList.remove(path)
        setFolderWrapper(folderWrapper)
    }

    /**
     * A null path, or a folder with no saved entry, yields null.
     */
    fun getSavedGroup(path: String?): GroupSetting? {
        return path?.let {
            getFolderWrapper().folderList[path]
        }
    }


    fun renamedFolder(path: String, newPath: String) {
        val folderWrapper = getFolderWrapper()
        var found = false
        folderWrapper.folderList.keys.toList().forEach { key ->
            if (key == path || key.startsWith(path.removeSuffix("/") + "/")) {
                folderWrapper.folderList.remove(key)?.also {

                    folderWrapper.folderList[newPath + key.substring(path.length)] = it
                    found = true

                }
            }
        }
        // Unlike saveGroupingForFolder and delete, this writes nothing when no key was moved.
        if (found) {
            setFolderWrapper(folderWrapper)

        }

    }


    /**
     * toMutableMap copies the given map, so later edits to folderList leave the caller's map
     * unchanged.
     */
    class GroupFolderWrapper(list: Map<String, GroupSetting> = emptyMap()) {
        var folderList = list.toMutableMap()
    }

    data class GroupSetting(
        val groupDateBy: PrefSortGroup.GroupDateBy = PrefSortGroup.GroupDateBy.Day,
        val isGroupByDir: Boolean = false
    )

}
