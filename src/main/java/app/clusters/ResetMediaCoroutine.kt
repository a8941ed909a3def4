/*
 * Runs the store's media scan, passing the caller's callback through unchanged.
 */
package app.clusters

class ResetMediaCoroutine(
    private val store: MediaCacheManager,
    private val block: (Boolean) -> Unit,
) {
    suspend fun run() {
        store.scanMedia(block)
    }
}
