/*
 * Keeps a map from lowercased folder path to the folder's actual-case path in a separate
 * "actual_folders" preferences file, so folders can be looked up without regard to case. Keys are
 * lowercased on every write and lookup, and the synchronized methods run one at a time on each
 * instance. clearOldPaths uses a flag in the default preferences to wipe this store only once.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import java.util.HashMap

class PrefActualFolders(
    context: Context
) {

    private val prefDef = PreferenceManager.getDefaultSharedPreferences(context)
    private val pref = context.getSharedPreferences("actual_folders", Context.MODE_PRIVATE)

    @Synchronized
    fun addAll(
        foldersMap: Map<String, String>
    ) {
        pref.edit {
            foldersMap.forEach { (folder, value) ->
                putString(folder.lowercase(), value)
            }
        }
    }

    @Synchronized
    fun allLowerCaseFolders(): Set<String> {
        // All keys are lowercase because every write lowercases them.
        return pref.all.keys
    }

    fun clearOldPaths() {
        // Runs once: after the flag is true, later calls do nothing. The inner clear is applied
        // inside the open outer edit, so the store is cleared before the flag is applied.
        if (prefDef.getBoolean("clear_old", false).not()) {
            prefDef.edit {
                putBoolean("clear_old", true)
                pref.edit {
                    clear()
                }
            }
        }
    }

    @Synchronized
    fun delete(folder: String) {
        pref.edit {
            remove(folder.lowercase())
        }
    }

    @Synchronized
    fun get(
        lowerCase: String
    ): String? {
        // The argument is lowercased again, so callers may pass any casing.
        return pref.getString(lowerCase.lowercase(), null)
    }

    @Synchronized
    fun map(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Copies each stored value as its string form into a new map that the caller owns.
        pref.all.forEach { (k, v) ->
            v?.toString()?.let { map[k] = it }
        }
        return map
    }

    @Synchronized
    fun rename(
        oldFolderPath: String,
        newFolderPath: String
    ) {
        val folder = oldFolderPath.lowercase()
        // Only existing entries change. The entry moves to the new lowercase path and its value
        // takes newFolderPath; for example, "/A/B" to "/A/C" moves the key to "/a/c".
        if (pref.contains(folder)) {
            pref.edit {
                remove(folder)
                putString(newFolderPath.lowercase(), newFolderPath)
            }
        }
    }

    @Synchronized
    fun set(
        lowerCase: String,
        actualCase: String
    ) {
        pref.edit {
            // Replaces any earlier entry with the same lowercase key, so the most recent casing
            // wins.
            putString(lowerCase.lowercase(), actualCase)
        }
    }

}
