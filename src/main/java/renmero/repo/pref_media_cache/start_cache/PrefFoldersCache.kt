/*
 * Holds a list of Item in memory and mirrors it as JSON in a private preferences file, with a
 * background job reading it at startup and setFolders writing it back. The load and each save run
 * under one mutex that folderList also takes, so a reader waits until a running load or save ends.
 */
package renmero.repo.pref_media_cache.start_cache

import android.content.Context
import androidx.preference.PreferenceManager
import app.gallery.LifecycleScopes
import renmero.prefs.stringPref
import renmero.items.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import renmero.prefs.PrefBooleanDelegate as PreferenceDelegate

class PrefFoldersCache(context: Context) {
    private val pref = context.getSharedPreferences("folders_cache", Context.MODE_PRIVATE)

    private var isOldFoldersCleared by PreferenceDelegate(
        5,
        PreferenceManager.getDefaultSharedPreferences(context),
        "old_folders_cleared",
        false
    )

    private var json by pref.stringPref("start_folders", "")

    private var cachedFolders: List<Item> = emptyList()

    private val mutex = Mutex()

    private val scope = LifecycleScopes.lifecycleScope

    // Empty job so that setFolders always has a job to cancel
    private var loadJob = scope.launch { }

    init {
        // Drop the folders stored before the flag existed, once
        if (!isOldFoldersCleared) {
            json = ""
            isOldFoldersCleared = true
        }
        loadJob = scope.launch(Dispatchers.IO) {
            mutex.withLock {
                try {
                    val loaded = Json.decodeFromString(ListSerializer(Item.serializer()), json)
                    // The cancellation check stops a load that setFolders cancelled from replacing
                    // the newer list that setFolders already set.
                    if (isActive) cachedFolders = loaded
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }
        }
    }

    suspend fun folderList(): List<Item> = mutex.withLock { cachedFolders }

    fun setFolders(folders: Collection<Item>) {
        // The list is set right away, before the save starts, so readers get the new list even
        // while the write is still pending.
        cachedFolders = folders.toList()
        // Cancelling also drops an earlier save that is still waiting on the lock, since the new
        // job writes the latest list anyway.
        loadJob.cancel()
        loadJob = scope.launch(Dispatchers.IO) {
            mutex.withLock {
                try {
                    json = Json.encodeToString(ListSerializer(Item.serializer()), cachedFolders)
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }
        }
    }
}
