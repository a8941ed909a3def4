/*
 * Keeps a user-defined folder order as a map from lowercased folder path to an integer position,
 * stored as one JSON string in the default shared preferences. Each public suspend method runs its
 * work through inIo. It reads the whole map through getFolderPositionWrapper, changes it, and
 * writes the whole map back through setFolderPositionWrapper. Constructing the class also
 * publishes the new object in the companion's instance field.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import androidx.preference.PreferenceManager
import app.fileops.DeviceUtils
import app.gallery.GsonProvider
import renmero.prefs.createStringPreference
import java.io.File

class PrefManualSortingFoldersCache(context: Context) {

    companion object {
        /**
         * Set by init to the most recently constructed object, and null until one exists.
         */
        var instance: PrefManualSortingFoldersCache? = null
    }

    /**
     * This is the shape Gson serializes. Keys are lowercased paths, and values can be negative and
     * need not be contiguous.
     */
    class FolderPositionWrapper(list: Map<String, Int> = emptyMap()) {
        var folderPositionList = list.toMutableMap()
    }

    init {
        instance = this
    }

    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var json: String by pref.createStringPreference("manual_sort_folders", "")

    /**
     * If fromJson yields null or throws, an empty wrapper is returned and also written back, which
     * replaces the stored JSON.
     */
    private fun getFolderPositionWrapper(): FolderPositionWrapper {
        return try {
            GsonProvider.gson.fromJson(json, FolderPositionWrapper::class.java) ?: run {
                FolderPositionWrapper().also {
                    json = GsonProvider.gson.toJson(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FolderPositionWrapper().also {
                json = GsonProvider.gson.toJson(it)
            }
        }
    }

    private fun setFolderPositionWrapper(folderPositionWrapper: FolderPositionWrapper) {
        json = GsonProvider.gson.toJson(folderPositionWrapper)
    }

    /**
     * With stored positions {a: 0, b: 1}, the new path gets -1. With an empty map, it gets 1 - 1 =
     * 0.
     */
    suspend fun addToFirst(path: String) = inIo {
        getFolderPositionWrapper().also { folderPositions ->
            folderPositions.folderPositionList[path.lowercase()] =
                (folderPositions.folderPositionList.values.minOrNull() ?: 1) - 1
        }.let {
            setFolderPositionWrapper(it)
        }
    }

    /**
     * Removes only the exact lowercased key, so entries for subfolders stay.
     */
    suspend fun delete(path: String) = inIo {
        getFolderPositionWrapper().also {
            it.folderPositionList.remove(path.lowercase())
        }.let {
            setFolderPositionWrapper(it)
        }
    }

    /**
     * When the stored map is empty, it seeds the order with standard public folders, saves it and
     * returns the reloaded map. Otherwise it returns a copy of the stored map.
     */
    suspend fun getFolderPositions(): Map<String, Int> {
        return inIo {
            getFolderPositionWrapper().folderPositionList.toMap()
                .takeIf { it.isNotEmpty() }
                ?: run {
                    // Nothing stored yet: seed the order with the standard media folders
                    val folderPriorityList = mutableListOf<File>()

                    val externalStoragePublicDirectory =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    folderPriorityList.add(externalStoragePublicDirectory)
                    folderPriorityList += File(externalStoragePublicDirectory, "Camera")
                    folderPriorityList += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // DIRECTORY_SCREENSHOTS is only available from Android 10.
                    if (DeviceUtils.isAndroid10OrLater()) {
                        folderPriorityList += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS)
                    }
                    folderPriorityList += File(externalStoragePublicDirectory, "Screenshots")
                    folderPriorityList += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    folderPriorityList += Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

                    // Positions follow list order, so DCIM gets 0, DCIM/Camera gets 1, Pictures
                    // gets 2, and so on.
                    setSortedFolders(folderPriorityList.map { it.absolutePath.lowercase() })
                    getFolderPositionWrapper().folderPositionList.toMap()
                }
        }
    }

    /**
     * Renaming /a to /b moves /a to /b and /a/x to /b/x, but leaves /ab alone because of the "/"
     * check.
     */
    suspend fun renamedFolder(path: String, newPath: String) {
        inIo {
            getFolderPositionWrapper().also {
                var changed = false
                // Iterates over a copy of the keys because entries are removed and added inside
                // the loop.
                it.folderPositionList.keys.toList().forEach { pathKey ->
                    if (pathKey == path.lowercase() || pathKey.startsWith(path.lowercase() + "/")) {
                        val position = it.folderPositionList.remove(pathKey)
                        if (position != null) {
                            changed = true
                            it.folderPositionList[newPath.lowercase() + pathKey.substring(
                                path.lowercase().length
                            )] = position
                        }
                    }
                }

                // Returning from inIo here skips the write when no key matched.
                if (changed.not()) {
                    return@inIo
                }
            }.let {
                setFolderPositionWrapper(it)
            }
        }
    }

    /**
     * Gives the listed paths positions 0 to n-1, overwriting any old values. Unlisted entries keep
     * their positions, which can equal the new ones.
     */
    suspend fun setSortedFolders(pathList: List<String>) = inIo {
        getFolderPositionWrapper().also { folderPositions ->
            pathList.map { it.lowercase() }.forEachIndexed { index, string ->
                folderPositions.folderPositionList[string] = index
            }
        }.let {
            setFolderPositionWrapper(it)
        }
    }
}
