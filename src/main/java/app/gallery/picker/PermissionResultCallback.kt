/*
 * Reports a permission outcome to the host's callback. Index 0 ignores the result and re-checks
 * all-files access. Any other index expects a map from each permission to a Boolean.
 */
package app.gallery.picker

import analytics.PermissionHost
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(
    private val host: PermissionHost,
    private val index: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                // The SDK check keeps isExternalStorageManager, an API 30 call, from running on
                // older versions.
                host.callback.invoke(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
            }
            else -> {
                val permissions = result as Map<*, *>
                // an empty result counts as granted
                host.callback.invoke(permissions.entries.all { it.value as Boolean })
            }
        }
    }
}
