/*
 * Ends an active selection when the delete came from settings or the deleter has started. It then
 * broadcasts update_all with delete_medias and waits for job before hiding the progress.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import app.gallery.AppUtils
import app.transfer.MediaDeleter
import kotlinx.coroutines.Job

suspend fun deleteMediaTask(fromSettings: Boolean, adapter: MediaDeleter, activity: BaseGalleryActivity, job: Job) {

    if ((fromSettings || adapter.started) && activity.selectablePlugin.selection.active) {
        activity.selectablePlugin.selection.finish()
    }
    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
    job.join()
    PlatformHelper.hideProgress(activity)
}
