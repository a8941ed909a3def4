/*
 * Keeps a per-node MediaAppearance map as one JSON string in the default SharedPreferences, and
 * falls back to the global appearance from PrefAppearance for nodes that have no entry of their
 * own. No map is held in memory. Every call parses the stored JSON again, and every change writes
 * the whole map back. The suspend mutators do this read, change and write on Dispatchers.IO.
 * Renaming moves a node's entry along with the entries of all nodes under it.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import renmero.prefs.createStringPreference
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefMediaAppearanceCache(
    context: Context,
    private val prefAppearance: PrefAppearance
) {
    /**
     * Each construction overwrites the companion reference, so instance points to the most
     * recently created cache.
     */
    init {
        instance = this
    }

    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var json by pref.createStringPreference(
        key = "media_appearance_for_group",
        defaultValue = ""
    )

    class MediaAppearanceWrapper(
        list: Map<String, MediaAppearance> = mapOf()
    ) {
        var appearanceMap: MutableMap<String, MediaAppearance> = list.toMutableMap()
    }

    /**
     * If Gson returns null or throws, a fresh empty wrapper is returned and also written back, so
     * later reads parse valid JSON.
     */
    private fun getAppearanceWrapper(): MediaAppearanceWrapper {
        return try {
            val gson = GsonProvider.gson
            gson.fromJson(json, MediaAppearanceWrapper::class.java)
                ?: MediaAppearanceWrapper().apply { json = gson.toJson(this) }
        } catch (e: Exception) {
            e.printStackTrace()
            MediaAppearanceWrapper().apply { json = GsonProvider.gson.toJson(this) }
        }
    }

    private fun setAppearanceWrapper(appearanceMedia: MediaAppearanceWrapper) {
        json = GsonProvider.gson.toJson(appearanceMedia)
    }


    fun containFor(node: String): Boolean {
        val map = getAppearanceWrapper().appearanceMap
        return map.containsKey(node)
    }

    /**
     * Removing a node with no entry still rewrites the unchanged JSON.
     */
    suspend fun delete(node: String) {
        withContext(Dispatchers.IO) {
            getAppearanceWrapper().apply {
                appearanceMap.remove(node)
            }.let(::setAppearanceWrapper)
        }
    }


    /**
     * A node's own entry wins over the global one; with neither present, the non-null assertion
     * throws.
     */
    fun getAppearance(node: String): MediaAppearance {
        val appearance = getAppearanceWrapper().appearanceMap
        return appearance[node] ?: prefAppearance.mediaAppearance!!
    }

    // Moves every stored appearance whose key is the old node or lies under it to the renamed key
    suspend fun renamedNode(node: String, newNode: String) {
        withContext(Dispatchers.IO) {
            // Set only when a key actually moved, so a rename that matches nothing writes nothing
            // back.
            var isContain = false
            getAppearanceWrapper().also { wrapper ->
                val map = wrapper.appearanceMap
                // Iterates over a copy of the keys, because the loop removes and inserts map
                // entries.
                map.keys.toList().forEach { key ->
                    if (key == node || key.startsWith("$node/")) {
                        // Example: renaming node "a/b" to "a/c" turns key "a/b/x" into "a/c/x".
                        // The "/" check keeps "a/bc" from matching.
                        val oldAppearance = map.remove(key)
                        if (oldAppearance != null) {
                            isContain = true
                            map[newNode + key.removePrefix(
                                node
                            )] = oldAppearance
                        }
                    }
                }
            }.takeIf { isContain }?.let(::setAppearanceWrapper)
        }
    }


    /**
     * Replaces any existing entry for this node, then re-serializes the whole map.
     */
    suspend fun setAppearance(node: String, appearance: MediaAppearance) {
        withContext(Dispatchers.IO) {
            val appearanceWrapper = getAppearanceWrapper()
            appearanceWrapper.appearanceMap[node] = appearance
            setAppearanceWrapper(appearanceWrapper)
        }
    }

    companion object {
        var instance: PrefMediaAppearanceCache? = null
    }
}
