/*
 * Loads the recycle bin into owner's folder data, marks each resulting item as trash, then calls
 * onDone. visibleState is true during the load and false afterwards. Before R, files under a
 * .GarbeBex_RecyclerBin folder in the public Pictures, Movies and Music directories are read and
 * sorted by type before owner.updateFolders is called.
 */
package app.clusters

import android.os.Build
import android.os.Environment
import app.gallery.getDateTaken
import renmero.items.Media
import kotlinx.coroutines.launch
import java.io.File

class RecyclerBinLoader(
    private val owner: LocalMediaSource,
    private val onDone: (Unit) -> Unit,
) {
    suspend fun load() {
        owner.visibleState.emit(true)
        val images = arrayListOf<Media>()
        val videos = arrayListOf<Media>()
        val audios = arrayListOf<Media>()
        // Files from all three bins are pooled, so a file is classed by its own path, not by the
        // bin it was found in.
        val tmpMedia = arrayListOf<File>()
        // On R and later, the MediaStore trash is read; older versions walk a bin folder under each
        // type's public directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            owner.refreshFolders()
        } else {
            for (s in Media.Type.values()) {
                val dictory = when (s) {
                    Media.Type.IMAGE -> Environment.DIRECTORY_PICTURES
                    Media.Type.VIDEO -> Environment.DIRECTORY_MOVIES
                    Media.Type.AUDIO -> Environment.DIRECTORY_MUSIC
                }
                val stor = Environment.getExternalStoragePublicDirectory(dictory)
                tmpMedia.addAll(
                    File(stor, ".GarbeBex_RecyclerBin").walkTopDown()
                        .filter { it.isFile }
                        .toList()
                )
            }
            // Files that Media.type doesn't recognize are dropped. The rest are sorted
            // oldest-modified first, and each type list keeps that order.
            val tmpMedia2 = tmpMedia.mapNotNull { f ->
                val path = f.absolutePath
                val type = Media.type(path) ?: return@mapNotNull null
                val date = getDateTaken(f.absolutePath)
                val dateModified = f.lastModified()
                val size = f.length()
                Media(-1L, path, date, dateModified, size, -100L, type)
            }.sortedBy { it.dateModify }

            for (s in tmpMedia2) {
                when (s.type) {
                    Media.Type.IMAGE -> images.add(s)
                    Media.Type.VIDEO -> videos.add(s)
                    Media.Type.AUDIO -> audios.add(s)
                }
            }

            owner.updateFolders(images, videos, audios)
        }
        // This runs after either branch, so items are marked as trash on every Android version.
        val total = owner.data.allMedia
        total.forEach {
            it.isTrash = true
        }
        owner.visibleState.emit(false)
        // onDone runs in a new coroutine, so load returns without waiting for it.
        owner.scope.launch {
            onDone(Unit)
        }
    }
}
