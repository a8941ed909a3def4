/*
 * Rebuilds the store's media cache from three media lists, installs it, publishes it through
 * dataState and returns true.
 */
package app.clusters

import renmero.items.Media

internal class FolderRefresher(
    private val store: FolderStore,
    private val sources: List<Media>,
    private val targets: List<Media>,
    private val extras: List<Media>,
) {

    suspend fun run(): Boolean {
        val data = MediaCache(store).refresh(sources, targets, extras)
        store.data = data
        store.dataState.value = store.data
        return true
    }
}
