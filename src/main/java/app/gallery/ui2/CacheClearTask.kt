package app.gallery.ui2

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.ProgressDialogs
import toast.ToastHelper

suspend fun CoroutineScope.cacheClearTask(activity: SettingsActivity) {

    // Runs alongside the clearing and is joined before the dialog is cancelled.
    val t1 = launch { cacheProgressTask() }
    val cacheCount = withContext(Dispatchers.IO) { CacheSizeLoader(activity).load() }
    // A count of 1 or less counts as no cache, so nothing is cleared and "not found" is shown.
    val cacheExist = cacheCount > 1
    if (cacheExist) {
        withContext(Dispatchers.IO) {
            CacheClearCoroutine(activity).launch()
        }
    }
    t1.join()
    ProgressDialogFragment.current
    ProgressDialogs.cancel(activity)
    if (cacheExist) {
        ToastHelper.fromRes(activity, R.string.cache_cleared, 0).show()
    } else {
        ToastHelper.fromRes(activity, R.string.cache_not_found, 0).show()
    }
}
