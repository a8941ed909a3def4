/*
 * Decides how to get storage access. On Android 11 and later it needs all-files access; on earlier
 * versions it needs the read and write storage permissions. In either case onResult is called at
 * once with true when access is already held.
 */
package app.gallery.picker

import analytics.PermissionHost
import android.Manifest
import android.os.Build
import android.os.Environment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.gallery.hilt.GrantAllFilesDialog
import app.fileops.DeviceUtils
import app.gallery.MediaUtils
import kotlinx.coroutines.CoroutineScope

fun checkStoragePermission(
    scope: CoroutineScope,
    onResult: (Boolean) -> Unit,
    host: PermissionHost
) {
    with(host) {
        if (DeviceUtils.isAndroid11OrLater()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                onResult.invoke(true)
            } else {
                val fragmentManager = activity.supportFragmentManager
                // The listener registered next is tied to the activity's lifecycle and fires only
                // when DialogButtonListener index 0 posts "all_files_confirm". Cancel only
                // dismisses, so onResult is not called on that path.
                GrantAllFilesDialog().show(fragmentManager, "all_files")
                // listen for the dialog's confirmation
                activity.supportFragmentManager.setFragmentResultListener("all_files_confirm", activity) { _, _ ->
                    // Confirmed: open this app's all-files access screen; the settings launcher
                    // re-checks the access on return and reports it to onResult.
                    callback = onResult
                    settingsLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
                    )
                }
            }
        } else {
            if (MediaUtils.hasStoragePermission(activity)) {
                onResult.invoke(true)
            } else {
                // Both permissions go in one request, so its result holds one entry for each.
                launcher.launch(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        }
    }
}
