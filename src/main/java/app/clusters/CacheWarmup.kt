/*
 * Returns the trash source's queryMedia result for this media source.
 */
package app.clusters

suspend fun LocalMediaSource.CacheWarmup() = trashSource.queryMedia("")
