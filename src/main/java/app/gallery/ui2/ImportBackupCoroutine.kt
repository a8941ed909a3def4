/*
 * Imports a settings backup from a uri on the IO dispatcher while a parallel 500 ms timer runs, so
 * the result appears no sooner than that. It then shows a toast and, on success, broadcasts
 * "update_all", applies the theme and restarts SettingsActivity.
 */
package app.gallery.ui2

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.gallery.sendBroadcast
import app.gallery.setDefaultNightMode2
import app.media2.PlatformHelper
import app.transfer.PrefsImportCoroutine
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper

suspend fun CoroutineScope.importBackup(activity: SettingsActivity, uri: Uri) {
    // The result is only acted on after this job ends, so the import takes at least 500 ms;
    // ensureActive throws if the scope was cancelled.
    val j = launch {
        delay(500L)
        ensureActive()
    }
    val imported = withContext(Dispatchers.IO) {
        PrefsImportCoroutine(activity, uri).invoke(this)
    }
    j.join()
    // PrefsImportCoroutine gives null for a file it could not read or import.
    if (imported == null) {
        ToastHelper.makeText(activity, R.string.file_not_is_backup, Toast.LENGTH_SHORT).show()
        // runInBackground is called on both the failure and the success path.
        PlatformHelper.runInBackground(activity)
        return
    }
    ToastHelper.makeText(
        activity,
        activity.getResources().getString(R.string.backup_imported),
        Toast.LENGTH_SHORT
    ).show()
    PlatformHelper.runInBackground(activity)
    // Sends the same action name that FolderEventHandler's kind 1 handles.
    sendBroadcast("update_all")
    setDefaultNightMode2(activity.prefSettings.theme)
    // Relaunches the settings screen and finishes this one, so it reopens with the imported
    // values.
    activity.startActivity(Intent(activity, SettingsActivity::class.java))
    activity.finish()
}
