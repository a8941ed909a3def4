/*
 * Reads the selected paths before clearing the selection, waits for the media repository, keeps
 * cached media whose path was selected and passes them to MediaDeleter, which reports to a type-1
 * TrashActionHandler.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.TrashActivity
import app.transfer.MediaDeleter

suspend fun loadTrashSelection(activity: TrashActivity) {
    val selectedPaths = activity.adapter().selection.paths()
    activity.mediaRepository().awaitReady()
    val cache = activity.mediaRepository().dataFlow.flow.value
    val selection = cache.allMedia.filter { media -> selectedPaths.contains(media.path) }
    activity.adapter().selection.clear()
    MediaDeleter(activity, selection, false).delete(TrashActionHandler(activity, 1))
}
