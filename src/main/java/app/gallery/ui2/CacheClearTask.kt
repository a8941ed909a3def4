/*
 * Deletes the cache directory on the IO dispatcher only when the measured cache is present. A 500
 * ms timer keeps the progress visible, then a toast reports the outcome.
 */
package app.gallery.ui2

import app.gallery.deleteRecursive
import app.media2.PlatformHelper
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper

suspend fun CoroutineScope.cacheClearTask(activity: SettingsActivity) {

    val t1 = launch { delayedJobTask() }
    val cacheCount = withContext(Dispatchers.IO) { CacheSizeLoader(activity).load() }
    // Only a load result above 1 counts as present; a result of 0 or 1 skips deletion and shows
    // cache_not_found.
    val cacheExist = cacheCount > 1
    if (cacheExist) {
        withContext(Dispatchers.IO) {
            // The body of CacheClearCoroutine: the cache directory is deleted recursively.
            deleteRecursive(activity.cacheDir?.absolutePath)
        }
    }
    t1.join()
    PlatformHelper.hideProgress(activity)
    if (cacheExist) {
        ToastHelper.fromRes(activity, R.string.cache_cleared, 0).show()
    } else {
        ToastHelper.fromRes(activity, R.string.cache_not_found, 0).show()
    }
}
