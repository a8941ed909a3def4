/*
 * Walks the tree under root for folders that hold a .nomedia file and adds their media files to
 * the caller's image, video and audio sets. FolderFilter2 index 0 decides which folders the walk
 * enters, and index 1 keeps .nomedia folders that aren't among holder's known folders. The sets
 * are filled in place, so whatever was found before a cancellation stays in them.
 */
package app.clusters

import app.gallery.getDateTaken
import renmero.items.Media
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.io.File

class FolderScanner(
    private val holder: HiddenFolderRepo,
    private val root: File,
    private val images: MutableSet<Media>,
    private val videos: MutableSet<Media>,
    private val audios: MutableSet<Media>,
) {
    /**
     * Branches 0 and 1 of FolderFilter2 return Boolean, so these casts to file predicates hold at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun scan() {
        // toList copies the folder list, so this scan uses a fixed snapshot with hash lookup.
        val exclude = holder.mediaSource.data.folders.toList().toSet()
        val folders = root.walkTopDown()
            .onEnter(FolderFilter2(0, holder) as (File) -> Boolean)
            .filter(FolderFilter2(1, exclude) as (File) -> Boolean)
            .map(NoMediaPathMapper)
        for (folder in folders) {
            // The check runs once per folder, so a folder already started is always finished.
            if (!currentCoroutineContext().isActive)
                break
            // listFiles gives null for a folder it can't read, and orEmpty turns that into no
            // files.
            for (file in folder.listFiles()?.filter(MediaFileFilter.instance).orEmpty()) {
                val type = Media.type(file.absolutePath) ?: continue
                val path = file.absolutePath
                val date = getDateTaken(path)
                val dateModified = file.lastModified()
                val size = file.length()
                val set = when(type) {
                    Media.Type.IMAGE -> images
                    Media.Type.VIDEO -> videos
                    Media.Type.AUDIO -> audios
                }
                val media = Media(-111L, path, date, dateModified, size, -100L, type)
                set.add(media)
            }
        }
    }
}
