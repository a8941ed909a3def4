/*
 * Rewrites the stored paths of hidden media after a folder move or rename. It does nothing unless
 * the target folder is hidden. Matching entries are rebased onto the new folder and their date
 * taken is read again. The whole list is then saved back and an update event is posted.
 */
package app.media.cache

import app.events.EventBus
import app.files.MediaFiles
import app.updates.UpdateEvent
import renmero.items.Folder
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import java.io.File

class RenamePathLambda(
    val folderPath: String,
    val repo: HiddenDatabaseProvider,
    val oldPrefix: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!Folder(folderPath).isHidden) {
            return
        }

        val allMedia = repo.getAll()
        val mutableList = allMedia.toMutableList()
        val list = ArrayList<Media>()
        val iterator = mutableList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // This match is case-sensitive and only checks the start of the path.
            if (next.path.startsWith(oldPrefix, false)) {
                list.add(next)
            }
        }

        mutableList.removeAll(list)
        // Every occurrence of oldPrefix is replaced, not only the leading one. For example,
        // "/old/p.jpg" with prefix "/old" and folder "/new" becomes "/new/p.jpg". Updated entries
        // end up after the unchanged ones.
        val updatedMediaList = ArrayList<Media>(list.size).apply {
            list.forEach { media ->
                val newPath = media.path.replace(oldPrefix, folderPath, false)
                val newDate = MediaFiles.getDateTaken(File(newPath).absolutePath)
                add(media.copy(path = newPath, date_taken = newDate))
            }
        }

        mutableList.addAll(updatedMediaList)
        repo.saveAll(mutableList)
        EventBus.instance?.post(UpdateEvent(5))
    }
}
