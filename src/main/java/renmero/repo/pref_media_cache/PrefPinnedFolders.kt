/*
 * Keeps an ordered list of pinned folder paths as JSON in the app's default shared preferences
 * under the key "pinned_folders". Every operation reads the whole list through getFolderWrapper,
 * changes it in memory and writes it all back with setFolderWrapper, so nothing is cached between
 * calls. add, remove and getFolderPaths switch to the IO dispatcher and must be called from a
 * coroutine, while renamedFolder and delete run on the caller's thread.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import renmero.prefs.createStringPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefPinnedFolders(context: Context) {
    private val pref = PreferenceManager.getDefaultSharedPreferences(context)
    private var json by pref.createStringPreference("pinned_folders", "")
    /**
     * Gson serializes this wrapper as an object holding folderList, and the incoming collection is
     * copied into a new mutable list so later edits do not touch the caller's collection.
     */
    internal class FolderWrapper(list: Collection<String> = emptyList()) {
        var folderList = list.toMutableList()
    }

    internal fun getFolderWrapper(): FolderWrapper {
        val wrapper = try {
            // When parsing yields null or throws, an empty wrapper is written back to the
            // preference, so the next read finds valid JSON.
            GsonProvider.gson.fromJson(json, FolderWrapper::class.java) ?: kotlin.run {
                FolderWrapper().also {
                    json = GsonProvider.gson.toJson(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FolderWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
        return wrapper
    }

    internal fun setFolderWrapper(wrapper: FolderWrapper) {
        json = GsonProvider.gson.toJson(wrapper)
    }

    suspend fun add(folderPath: String) {
        withContext(Dispatchers.IO) {
            getFolderWrapper().run {
                folderList.apply {
                    // Removing before appending keeps each path once and moves a path that is
                    // added again to the end of the list.
                    removeIf { it == folderPath }
                    add(folderPath)
                }
                setFolderWrapper(this)
            }
        }
    }

    suspend fun remove(folderPath: String) {
        withContext(Dispatchers.IO) {
            getFolderWrapper().run {
                folderList.apply {
                    removeIf { it == folderPath }
                }
                setFolderWrapper(this)
            }
        }
    }

    suspend fun getFolderPaths(): List<String> = withContext(Dispatchers.IO) {
        this@PrefPinnedFolders.getFolderWrapper().folderList
    }

    fun renamedFolder(
        path: String,
        newPath: String,
    ) {
        getFolderWrapper().apply {
            // A copy is iterated while the list is written by index. Matches the folder itself or
            // paths under it, so "/a/x" with path "/a" and newPath "/b" becomes "/b/x".
            this.folderList.toList().forEachIndexed { index, s ->
                if (s == path || s.startsWith("$path/")) {
                    folderList[index] = newPath + s.substring(path.length)
                }
            }
            setFolderWrapper(this)
        }
    }

    fun delete(folderPath: String) {
        getFolderWrapper().apply {
            // Removes only the first equal entry, whereas remove drops every matching entry.
            this.folderList.remove(folderPath)
            setFolderWrapper(this)
        }
    }
}
