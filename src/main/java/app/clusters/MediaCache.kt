/*
 * Holds a snapshot of media split by type, with lookups by path and by folder, rebuilt in full by
 * refresh. refresh fills the type lists and seeds folders from the created-folders cache. It has
 * FolderPathScanner store on-disk spellings, rewrites each item's path to them, then builds the
 * indexes and a set of per-item hashes. Equality and hashCode use only those hashes.
 * removeMediaPaths and without drop items and rebuild through refresh.
 */
package app.clusters

import renmero.items.Media
import renmero.items.Media.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale

class MediaCache(val mediaSource: FolderStore) {
    /**
     * False only while refresh is rebuilding the fields.
     */
    var initialized = true
    var allMedia: List<Media> = emptyList()
    var images: List<Media> = allMedia
    var videos: List<Media> = allMedia
    var audios: List<Media> = allMedia
    var folders: Set<String> = emptySet()
    var mediaByPath: Map<String, Media> = mapOf()
    var mediaByFolder: Map<String, List<Media>> = mapOf()
    /**
     * One hash per item, built from its id, path, size and modify date; equals and hashCode
     * compare only this set.
     */
    var mediaHashes: HashSet<Int> = HashSet()

    suspend fun removeMediaPaths(arrayListOf: List<Media>) {
        // Items are removed from each type list by Media equality, and refresh then rebuilds
        // allMedia, folders and the indexes from what remains.
        images = images.toMutableList().apply { removeAll(arrayListOf) }
        videos = videos.toMutableList().apply { removeAll(arrayListOf) }
        audios = audios.toMutableList().apply { removeAll(arrayListOf) }
        refresh(images, videos, audios)
    }

    /**
     * A new cache of the same source holding this one's media less [media]; this one is left as
     * it is, so publishing the result is a new value for dataState.
     */
    suspend fun without(media: List<Media>): MediaCache = MediaCache(mediaSource).also {
        it.images = images
        it.videos = videos
        it.audios = audios
        it.removeMediaPaths(media)
    }

    /**
     * An empty types collection returns all media. Otherwise the lists are appended in the given
     * order, so repeating a type adds its list again: [IMAGE, IMAGE] yields the images twice.
     */
    fun getMediaByTypes(types: Collection<Type>): ArrayList<Media> {
        val arrayList: ArrayList<Media> = ArrayList()
        if (types.isNotEmpty()) {
            for (type in types) {
                val data: List<Media> = when (type) {
                    Type.IMAGE -> images
                    Type.VIDEO -> videos
                    Type.AUDIO -> audios
                }
                arrayList.addAll(data)
            }
            return arrayList
        }
        arrayList.addAll(allMedia)
        return arrayList
    }

    fun getMediaInFolder(types: Collection<Type>, str: String?): List<Media> {
        if (str == null || str.isBlank())
            return getMediaByTypes(types)
        // A folder missing from the index falls back to scanning the media of the chosen types for
        // an exact folderPath match.
        val mediaByFolder: List<Media> = mediaByFolder[str] ?: return getMediaByTypes(types).filter { it.folderPath == str }
        // Empty types keeps every item in the folder.
        return if (types.isNotEmpty()) mediaByFolder.filter { types.contains(it.type) } else mediaByFolder
    }

    suspend fun refresh(images: List<Media>, videos: List<Media>, audios: List<Media>): MediaCache {
        initialized = false
        allMedia = emptyList()
        folders = emptySet()
        mediaHashes = HashSet()
        mediaByPath = emptyMap()
        mediaByFolder = emptyMap()
        this.images = images
        this.videos = videos
        this.audios = audios
        allMedia = this.images + this.videos + this.audios
        val arrayList = LinkedHashSet<String>()
        // A MediaCacheManager source seeds with the visible created folders, any other source with
        // the hidden ones. Folders without media still appear in folders and in mediaByFolder.
        arrayList.addAll(
            if (mediaSource is MediaCacheManager) mediaSource.prefCreatedFoldersCache.getVisibleFolderPaths()
            else mediaSource.prefCreatedFoldersCache.getHiddenFolderPaths()
        )
        val mutableMapOf = HashMap<String, Media>()
        val hashMapKek = HashMap<String, MutableList<Media>>()
        // Each seeded folder gets an empty list, so it is present in mediaByFolder even when no
        // media lands in it.
        arrayList.forEach { e ->
            hashMapKek[e] = ArrayList()
        }
        val plutoniumList = HashSet<String>()
        for (media in allMedia) {
            plutoniumList.add(media.folderPath)
        }
        // This must finish before the next line, which reads the spellings the scanner stores; it
        // runs on IO because it lists directories.
        withContext(Dispatchers.IO) { FolderPathScanner(plutoniumList, this) }
        val actualFolders: HashMap<String, String> = mediaSource.prefActualFolders.map()
        for (media in allMedia) {
            var folderPath = media.folderPath
            // The lookup is keyed by the lowercase folder path. For example, an item in "/x/y"
            // with a stored value "/X/y" gets path "/X/y/" plus its name, and is filed under
            // "/X/y".
            val itemOrNull = actualFolders[folderPath.lowercase(Locale.ROOT)]
            if (itemOrNull != null) {
                media.path = itemOrNull + "/" + media.name
                folderPath = itemOrNull
            }
            arrayList.add(folderPath)
            // A later item with the same path replaces an earlier one in the path index.
            mutableMapOf[media.path] = media
            hashMapKek.getOrPut(folderPath) { ArrayList() }.add(media)
            val addition = "${media.mediaId}${media.path}${media.size}${media.dateModify}"
            mediaHashes.add(addition.hashCode())
        }
        this.folders = arrayList.toSet()
        mediaByPath = mutableMapOf.toMap()
        this.mediaByFolder = hashMapKek.toMap()
        // Folders that hold media no longer need their created-folder entry.
        for (item in mediaByFolder) {
            if (item.value.isNotEmpty()) {
                mediaSource.prefCreatedFoldersCache.delete(item.key)
            }
        }
        initialized = true
        return this
    }

    /**
     * Two caches count as equal whenever their hash sets match, whatever their source or folders.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MediaCache::class.java != other?.javaClass) return false
        return mediaHashes == (other as MediaCache).mediaHashes
    }

    override fun hashCode(): Int {
        return mediaHashes.hashCode()
    }
}
