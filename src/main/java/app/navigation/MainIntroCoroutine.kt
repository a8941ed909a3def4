/*
 * Refreshes the folder list when the recycle bin is shown, then starts a trash cluster check in
 * the lifecycle scope before waiting on the given job and calling runInBackground.
 */
package app.navigation

import androidx.lifecycle.lifecycleScope
import app.media2.PlatformHelper
import com.easy.apps.garbebex.activity.main.MainActivity
import androidx.core.os.bundleOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun mainIntro(activity: MainActivity, job: Job) {
    if (activity.prefSettings.isShowRecycleBin) {
        activity.supportFragmentManager.setFragmentResult("update_folders", bundleOf())
    }
    val global = activity.lifecycleScope
    // Launched without being awaited, so the trash check may still be running when this returns.
    global.launch {
        checkTrashCluster(activity)
    }
    job.join()
    PlatformHelper.runInBackground(activity)
}
