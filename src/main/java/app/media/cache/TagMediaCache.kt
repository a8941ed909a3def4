/*
 * Keeps tag records for files in a database table and mirrors each written record in an in-memory
 * map from path to tags. Every write goes to the DAO first and then to the map, so the map holds
 * only paths touched through this object. Moving a file is a delete followed by a re-insert under
 * the new path with the old tags. Folder moves apply that to every record under a path prefix.
 * Building an object makes it the shared instance.
 */
package app.media.cache

import renmero.items.TagMediaData
import renmero.repo.room.MediaCacheDB
import app.gallery.LifecycleScopes
import app.fileops.fileName
import com.easy.apps.garbebex.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.HashMap

class TagMediaCache(context: App) {
    companion object {
        /**
         * Each construction overwrites this, so the most recently built object wins.
         */
        var instance: TagMediaCache? = null
    }

    val dao = MediaCacheDB.getInstance(context).getTagMediaDao()
    val scope: Job = LifecycleScopes.lifecycleScope.launch {

    }
    /**
     * Filled only after DAO writes, so it holds only paths written since construction.
     */
    val tagsByPath = HashMap<String, List<String>>()

    init {
        instance = this
        LifecycleScopes.lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    suspend fun cacheTags(newData: TagMediaData) {
        dao.insertMedia(newData)
        tagsByPath[newData.path] = newData.tags

    }

    suspend fun renameMedia(oldPath: String, newPath: String) {
        // With no stored record for the old path there is nothing to move, so nothing is written.
        val data = loadMediaByPath(oldPath) ?: return

        // The delete runs before the insert, so moving a path onto itself still leaves one record.
        deleteTagData(listOf(data))
        cacheTags(TagMediaData(newPath, data.tags))

    }

    suspend fun processFiles(filesPaths: ArrayList<String>, folderPath: String) {
        for (filePath in filesPaths) {
            // Keeps the file name and swaps the folder: "/a/b/x.jpg" into "/c" becomes "/c/x.jpg".
            val newPath = File(folderPath, filePath.fileName()).absolutePath
            renameMedia(oldPath = filePath, newPath = newPath)

        }
    }

    suspend fun removeTags(path: String) {
        dao.deleteMedia(path)
        tagsByPath.remove(path)
    }
    suspend fun removeTagsFromAll(tags: ArrayList<String>) {
        // An empty list would change no record, so reading every record is skipped.
        if (tags.isEmpty()) return
        val all = getAllTagMedia()
        for (data in all) {
            val newTags = ArrayList(data.tags)
            newTags.removeAll(tags)
            val newData = data.copy(tags = newTags)
            dao.updateMedia(newData)
            tagsByPath[newData.path] = newData.tags
        }
    }
    suspend fun renamePathPrefix(fromPathPrefix: String, toPathPrefix: String) {
        getAllTagMedia().forEach { data ->
            val path = data.path
            // The added slash keeps prefix "/a/b" from matching "/a/bc/x.jpg".
            if (path == fromPathPrefix || path.startsWith(fromPathPrefix.trimEnd('/') + "/")) {
                deleteTagData(listOf(data))
                // With "/a/b" to "/c", "/a/b/x.jpg" becomes "/c/x.jpg".
                val newPath = path.replaceFirst(fromPathPrefix, toPathPrefix)
                cacheTags(TagMediaData(newPath, data.tags))
            }
        }
    }

    suspend fun loadMediaByPath(path: String) = dao.loadByPath(path)
    suspend fun getAllTagMedia() = coroutineScope { dao.loadAll() }

    private suspend fun deleteTagData(dataList: List<TagMediaData>) {
        // Only the DAO delete is moved to the IO dispatcher; the map is updated afterwards.
        withContext(Dispatchers.IO) {
            dao.deleteMedia(dataList)
        }
        dataList.forEach { tagsByPath.remove(it.path) }
    }


}
