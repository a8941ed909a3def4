/*
 * Stores a map from group node to cover URI string as JSON in the default SharedPreferences under
 * "group_covers". Each read goes through the groupCoverWrapper getter, which parses a fresh
 * wrapper from the stored JSON. The mutating calls (setCover, delete, move, renamedFolder) launch
 * on the lifecycle scope's IO dispatcher. Each one reads, changes and writes the whole map while
 * holding the mutex, so these updates don't overwrite each other. getCover and getCoverMap run on
 * the caller's thread without the mutex.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import app.gallery.LifecycleScopes
import renmero.prefs.createStringPreference
import app.gallery.toShareableUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

class PreGroupCoverCache(
    private val context: Context
) {

    class GroupCoverWrapper(
        list: Map<String, String> = mapOf()
    ) {
        /**
         * Keys are node paths and values are cover URI strings; Gson fills this field on parse.
         */
        var coverMap: MutableMap<String, String> = list.toMutableMap()
    }

    companion object {
        /**
         * Set in init to the most recently constructed cache; null until one exists.
         */
        var instance: PreGroupCoverCache? = null
    }

    private val scope = LifecycleScopes.lifecycleScope
    private val mutex: Mutex = Mutex()

    init {
        instance = this
    }

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    private var json by pref.createStringPreference(key = "group_covers", defaultValue = "")

    // Removes the previous cover file when it lives in the cover cache folder.
    private fun deleteOldCache(
        groupCoverWrapper: GroupCoverWrapper,
        path: String
    ) {
        // Acts only when the node already has a cover. Any exception from parsing or deleting is
        // logged and swallowed, so the caller's map update still goes ahead.
        groupCoverWrapper.coverMap[path]?.let { oldCoverUri ->
            try {
                val oldCoverFile = File(Uri.parse(oldCoverUri).path ?: oldCoverUri)
                // Only files whose parent folder is ".eg_covers" are deleted, so covers picked
                // from other folders are left on disk.
                if (oldCoverFile.parentFile?.name == ".eg_covers") {
                    File(oldCoverUri).delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val groupCoverWrapper: GroupCoverWrapper
        get() {
            try {
                val gson = GsonProvider.gson

                // If Gson yields null, an empty wrapper is written back. A parse exception also
                // replaces the stored JSON with an empty map, which discards the unreadable data.
                return gson.fromJson(json, GroupCoverWrapper::class.java)
                    ?: GroupCoverWrapper().also {
                        json = gson.toJson(it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return GroupCoverWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }

    private fun setGroupCoverWrapper(wrapper: GroupCoverWrapper) {
        json = GsonProvider.gson.toJson(wrapper)
    }

    fun delete(path: String) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val coverWrapper = groupCoverWrapper
                // The old cached cover file is removed before the entry is dropped, so that file
                // does not stay on disk after the entry is gone.
                deleteOldCache(coverWrapper, path)
                coverWrapper.coverMap.remove(path)
                setGroupCoverWrapper(coverWrapper)
            }
        }
    }

    /**
     * Checks that the stored cover is still readable by opening its shareable URI and closing it
     * at once. If opening fails or the stream is null, the entry is removed, the map is saved and
     * null is returned.
     */
    fun getCover(node: String): String? {
        val coverWrapper = groupCoverWrapper
        val coverUriString = coverWrapper.coverMap[node] ?: return null
        val shareableUri = Uri.parse(coverUriString).toShareableUri()
        return try {
            context.contentResolver.openInputStream(shareableUri)!!.use { }
            coverUriString
        } catch (e: Exception) {
            e.printStackTrace()
            coverWrapper.coverMap.remove(node)
            setGroupCoverWrapper(coverWrapper)
            null
        }
    }

    fun getCoverMap(): Map<String, String> {
        // Returns a read-only copy, so callers cannot change the stored map through it.
        return groupCoverWrapper.coverMap.toMap()
    }

    fun move(
        path: String,
        newPath: String
    ) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val wrapper = groupCoverWrapper
                var changed = false
                // Loops over a snapshot list so entries can be removed and added without a
                // ConcurrentModificationException. Only exact matches change. For example,
                // {"/a"→"/x.jpg", "/b"→"/a"} with move("/a","/c") becomes {"/c"→"/x.jpg",
                // "/b"→"/c"}.
                wrapper.coverMap.toList().forEach { (key, value) ->
                    if (key == path) {
                        wrapper.coverMap.remove(key)
                        wrapper.coverMap[newPath] = value
                        changed = true
                    } else if (value == path) {
                        wrapper.coverMap[key] = newPath
                        changed = true
                    }
                }
                // Writes back only if at least one entry changed.
                if (changed) setGroupCoverWrapper(wrapper)
            }
        }
    }

    fun renamedFolder(
        path: String,
        newPath: String
    ) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val wrapper = groupCoverWrapper
                var changed = false
                wrapper.coverMap.toList().forEach { (key, value) ->
                    if (key == path || key.startsWith("$path/")) {
                        wrapper.coverMap.remove(key)
                        wrapper.coverMap[newPath + key.substring(path.length)] =
                            if (value == path || value.startsWith("$path/")) newPath + value.substring(path.length) else value
                        changed = true
                    } else if (value == path || value.startsWith("$path/")) {
                        wrapper.coverMap[key] = newPath + value.substring(path.length)
                        changed = true
                    }
                }
                if (changed) setGroupCoverWrapper(wrapper)
            }
        }
    }

    fun setCover(
        node: String,
        coverPath: String
    ) {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val coverWrapper = groupCoverWrapper

                // Deletes the previous cached file before the entry is overwritten, so the old
                // .eg_covers file is not left without an entry.
                deleteOldCache(coverWrapper, node)

                coverWrapper.coverMap[node] = coverPath
                setGroupCoverWrapper(coverWrapper)
            }
        }
    }

}
