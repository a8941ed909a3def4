/*
 * Copies the given media into the hidden-media store through the DAO returned by the provider,
 * then posts an update event. A folder that is not hidden gets one batch action over the whole
 * collection. A hidden folder gets one action per item, and each item is rebased under the
 * folder's path.
 */
package app.media.cache

import androidx.appcompat.app.a_2
import app.events.EventBus
import app.updates.UpdateEvent
import renmero.items.Folder
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope

class CopyMediaLambda(
    val folder: Folder,
    val mediaList: Collection<Media>,
    val repo: HiddenDatabaseProvider
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        if (!folder.isHidden) {
            val dao = repo.getDao() as HiddenMediaDaoImpl
            a_2.A(HiddenMediaBatchAction(dao, mediaList, 0), dao.db, false, true)
        } else {
            for (media in mediaList) {
                // Only media whose DAO count is exactly 1 are copied. For example, folder path
                // "/x" and name "a.jpg" give the new path "/x/a.jpg".
                if ((repo.getDao() as HiddenMediaDaoImpl).count(media) == 1) {
                    val newPath = folder.path + "/" + media.name
                    val dao = repo.getDao() as HiddenMediaDaoImpl
                    val movedMedia = media.copy(path = newPath)
                    a_2.A(HiddenMediaItemAction(dao, movedMedia, 1), dao.db, false, true)
                }
            }
        }
        // Returns null when no EventBus instance exists, since the post is then skipped.
        return EventBus.instance?.post(UpdateEvent(5))
    }
}
