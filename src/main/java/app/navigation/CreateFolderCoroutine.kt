package app.navigation

import app.media2.PlatformHelper
import com.easy.apps.garbebex.activity.main.MainActivity
import dp.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun createFolder(scope: CoroutineScope, activity: MainActivity, folderName: String) {
    PlatformHelper.showProgressDialog(activity)
    // The 500 ms timer runs alongside the cache updates; the join below makes the whole call last
    // at least that long.
    val job1 = scope.launch {
        delayedScopeStop(this)
    }
    activity.prefManualSortingFoldersCache.addToFirst(folderName)
    activity.prefCreatedFoldersCache.addForceFolder(folderName)
    activity.getStoreMediaSource().update(aq.v_2(5))
    job1.join()
    PlatformHelper.runInBackground(activity)
    activity.supportFragmentManager.d0(
        f_2.d(
            Pair("loader", true)
        ),
        "update_folders"
    )
}
