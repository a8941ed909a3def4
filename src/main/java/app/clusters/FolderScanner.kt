package app.clusters

import app.files.isAudioFile
import app.files.isImageFile
import app.files.isVideoFile
import app.utils.getExifDateTime
import app.utils.listFilesMatching
import renmero.items.Media
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.io.File

class FolderScanner(
    private val holder: FolderStore,
    private val root: File,
    private val images: MutableSet<Media>,
    private val videos: MutableSet<Media>,
    private val audios: MutableSet<Media>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun scan() {
        // The excluded folders are read once, so changes during the walk do not affect this scan.
        val exclude = holder.manager.state.value.folders.toList().toSet()
        // onEnter rejecting a directory skips its whole subtree; filter only decides whether that
        // directory's own files are listed.
        val folders = root.walkTopDown()
            .onEnter(FolderFilter2(0, holder) as (File) -> Boolean)
            .filter(FolderFilter2(1, exclude) as (File) -> Boolean)
            .map(NoMediaPathMapper)
        for (folder in folders) {
            // Cancellation is checked per folder; media already added stay in the sets.
            if (!currentCoroutineContext().isActive)
                break
            for (file in listFilesMatching(folder, MediaFileFilter.instance)) {
                val type = when {
                    file.isImageFile() -> Media.Type.IMAGE
                    file.isVideoFile() -> Media.Type.VIDEO
                    file.isAudioFile() -> Media.Type.AUDIO
                    else -> continue
                }
                val path = file.absolutePath
                val date = getExifDateTime(path)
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
