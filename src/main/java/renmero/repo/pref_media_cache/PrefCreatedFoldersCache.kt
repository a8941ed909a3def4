/*
 * Persists a list of folder path strings as Gson JSON in the default SharedPreferences under
 * "created_folders". Each public method reads the whole list through getFolderWrapper. Mutating
 * methods then change it and write it back through setFolderWrapper, so no copy is kept between
 * calls. Reads split the list by Folder.isHiddenPath into hidden and visible paths, and building
 * an instance replaces the shared instance.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import app.gallery.GsonProvider
import renmero.prefs.createStringPreference

import renmero.repo.pref_media_cache.PrefPinnedFolders.FolderWrapper

import renmero.items.Folder

import java.io.File

class PrefCreatedFoldersCache(context: Context) {
    companion object {
        var instance: PrefCreatedFoldersCache? = null
    }

    init {
        instance = this
    }

    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var json: String by pref.createStringPreference("created_folders", "")

    /**
     * When parsing yields null or throws, an empty wrapper is returned and also saved, so the
     * stored value is readable JSON afterwards.
     */
    private fun getFolderWrapper(): FolderWrapper {
        return try {
            val gson = GsonProvider.gson
            gson.fromJson(json, FolderWrapper::class.java) ?: FolderWrapper().also {
                json = gson.toJson(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FolderWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
    }


    private fun setFolderWrapper(folderWrapper: FolderWrapper) {
        json = GsonProvider.gson.toJson(folderWrapper)
        pref.edit {
            // Every write also resets the separate "visible_folders" preference to an empty
            // string.
            putString("visible_folders", "")
        }
    }


    fun addForceFolder(folder: String) {
        val folderWrapper = getFolderWrapper()
        folderWrapper.folderList.add(folder)
        setFolderWrapper(folderWrapper)
    }

    fun delete(path: String) {
        val folderWrapper = getFolderWrapper()
        folderWrapper.folderList.remove(path)
        setFolderWrapper(folderWrapper)
    }

    fun getHiddenFolderPaths(): List<String> {
        return getFolderWrapper().folderList.filter {
            Folder.isHiddenPath(File(it))
        }
    }

    fun getVisibleFolderPaths(): List<String> {
        return getFolderWrapper().folderList.filter {
            !Folder.isHiddenPath(File(it))
        }
    }


    /**
     * Rewrites the folder and every entry below it. With path "/a/b" and newPath "/x", "/a/b/c"
     * becomes "/x/c", while "/a/bc" is left alone because a separator must follow. The list is
     * saved even when nothing matched.
     */
    fun renamedFolder(path: String, newPath: String) {
        val folderWrapper = getFolderWrapper()
        // iterate over a copy while updating entries in place
        folderWrapper.folderList.toList().forEachIndexed { i, it ->
            if (it == path || it.startsWith(path + File.separator)) {
                folderWrapper.folderList.set(i, newPath + it.substring(path.length))
            }
        }
        setFolderWrapper(folderWrapper)
    }


}
