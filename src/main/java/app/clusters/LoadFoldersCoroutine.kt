/*
 * Queries the media repository with an empty string and returns the result.
 */
package app.clusters

class LoadFoldersCoroutine(private val store: MediaCacheManager) {
    suspend fun run() = store.mediaRepo.queryMedia("")
}
