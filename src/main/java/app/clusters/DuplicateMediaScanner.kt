/*
 * Finds groups of identical media and emits each group to the collector, after waiting for the
 * media source to be ready. Items whose name contains the keyword, ignoring case, are bucketed by
 * size. Only buckets holding two or more items are hashed, using the cached MD5 for the path when
 * there is one and computing it otherwise. Items sharing a hash within one size bucket are emitted
 * together as duplicates.
 */
package app.clusters

import renmero.items.FoldersData
import renmero.items.Media
import kotlinx.coroutines.flow.FlowCollector

class DuplicateMediaScanner(
    private val controller: MediaScanController,
    private val keyword: String,
) {
    suspend fun scan(collector: FlowCollector<List<Media>>) {
        val hashMap: MutableMap<String, MutableList<Media>> = mutableMapOf()

        // Cached MD5 hashes by media path
        @Suppress("UNCHECKED_CAST")
        val cachedHashes = controller.md5MediaCache.loadAllHashes() as Map<String, String?>
        val settings: FoldersData = controller.prefScanFolders.foldersData
        controller.storeMediaSource.awaitReady()

        val media = controller.storeMediaSource.dataFlow.value.allMedia.filter { it.name.contains(keyword, ignoreCase = true) }
        // Only files of equal size can be duplicates, so hashing is done per size group
        val sizeMap: MutableMap<Long, MutableList<Media>> = mutableMapOf()
        // Zero-size items are kept only when the folder settings are not empty.
        media.filter { item -> item.size > 0 || !settings.isEmpty() }
            .forEach { item -> val size = item.size
            val list = sizeMap.getOrPut(size) { mutableListOf<Media>() }
            list.add(item) }
        for (group in sizeMap.filter { it.value.size > 1 }.values) {
            // Cleared for each size bucket, so equal hashes from different sizes never merge into
            // one group.
            hashMap.clear()
            group.forEach { item ->
                val hashString = cachedHashes[item.path]
                    ?: controller.md5MediaCache.computeMd5(item.path).md5

                val list = hashMap.getOrPut(hashString) { mutableListOf<Media>() }
                list.add(item)
            }
            val duplicates = hashMap.values.filter { it.size > 1 }
            for (dupes in duplicates) {
                collector.emit(dupes)
            }
        }
    }
}
