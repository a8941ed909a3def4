package app.gallery.ui2

import app.gallery.AppUtils
import app.transfer.MediaDeleter
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.Job
import progress.ProgressDialogs

suspend fun deleteMediaTask(fromSettings: Boolean, adapter: MediaDeleter, activity: BaseGalleryActivity, job: Job) {

    // Selection mode ends only if it is active and the call came from settings or the deleter has
    // started.
    if ((fromSettings || adapter.started) && activity.getSelectablePlugin().selection.active) {
        activity.getSelectablePlugin().selection.finish()
    }
    AppUtils.sendBroadcastWithExtras(mapOf("delete_medias" to true), "update_all")
    // The dialog stays open until the job completes.
    job.join()
    ProgressDialogFragment.current
    ProgressDialogs.cancel(activity)
}
