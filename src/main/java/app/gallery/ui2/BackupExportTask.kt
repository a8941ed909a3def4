/*
 * Exports preferences into a backup folder in the public Documents directory. A 500 ms timer runs
 * alongside so the progress stays visible at least that long. It then shows the path in a toast,
 * hides the progress and broadcasts update_all.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.os.Environment
import app.gallery.AppUtils
import app.transfer.backupPreferences
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper
import java.io.File

suspend fun CoroutineScope.backupExportTask(activity: SettingsActivity) {

    val t1 = launch { delayedJobTask() }

    val destinationDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath, "Easy Gallery Backup")

    // Creates missing parent folders too; an existing folder is simply reused.
    destinationDir.mkdirs()

    val destinationPath = destinationDir.absolutePath
    withContext(Dispatchers.IO) {
        backupPreferences(activity, destinationPath)
    }
    t1.join()
    ToastHelper.fromText(activity, activity.resources.getString(R.string.backup_exported, destinationPath), 0).show()
    PlatformHelper.hideProgress(activity)
    AppUtils.sendBroadcast("update_all")
}
