/*
 * Registers a new folder name in the manual-sorting and created-folder caches and refreshes the
 * media source while a progress dialog is shown, then tells the folder list to reload with its
 * loader on.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.gallery.ui2.delayedJobTask
import app.media2.PlatformHelper
import com.easy.apps.garbebex.activity.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun createFolder(scope: CoroutineScope, activity: MainActivity, folderName: String) {
    PlatformHelper.showProgressDialog(activity)
    val job1 = scope.launch {
        delayedJobTask()
    }
    activity.manualSortingFoldersCache.addToFirst(folderName)
    activity.createdFoldersCache.addForceFolder(folderName)
    activity.storeMediaSource.applyUpdate { }
    // Join only after the cache updates, so they run alongside delayedJobTask and the result is
    // sent once both are done.
    job1.join()
    PlatformHelper.runInBackground(activity)
    activity.supportFragmentManager.setFragmentResult(
        "update_folders",
        bundleOf(
            Pair("loader", true)
        )
    )
}
