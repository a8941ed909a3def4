package analytics

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.picker.PermissionResultCallback
import app.gallery.picker.checkStoragePermission

/**
 * Storage / all-files permission launcher of a gallery activity. It is made while the activity is
 * injected (in onCreate), so its result launchers are registered before the activity starts.
 * launch() asks for what the device needs (see checkStoragePermission) and answers onResult with
 * the outcome; PermissionResultCallback reports the launchers' results through [callback].
 */
class PermissionHost(activity: Activity) {
    val activity: FragmentActivity = activity as FragmentActivity

    // Receives the outcome of the running request.
    var callback: (Boolean) -> Unit = {}

    // Runtime storage permissions (below Android 11); index 1 maps the granted-per-permission result.
    @Suppress("UNCHECKED_CAST")
    val launcher: ActivityResultLauncher<Array<String>> = this.activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions() as ActivityResultContract<Array<String>, Any?>,
        PermissionResultCallback(this, 1),
    )

    // The system all-files access screen (Android 11+); index 0 re-checks the access on return.
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher: ActivityResultLauncher<android.content.Intent> = this.activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult() as ActivityResultContract<android.content.Intent, Any?>,
        PermissionResultCallback(this, 0),
    )

    fun launch(showRequest: Boolean, onResult: (Boolean) -> Unit) {
        callback = onResult
        checkStoragePermission(activity.lifecycleScope, onResult, this)
    }

    // Runs onGranted only when the permission is (or becomes) granted.
    fun requestPermission(showRequest: Boolean, onGranted: () -> Unit) {
        launch(showRequest) { granted -> if (granted) onGranted() }
    }
}
