/*
 * Opens a deep link as an ACTION_VIEW intent and reports whether starting it worked. Any
 * exception, such as no app handling the link, is logged and gives false.
 */
package deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import deeplink.DeepLinkLauncher

class DeepLinkOpener(private val context: Context,
                     private val targetPackage: String
) : DeepLinkLauncher {
    override val packageName: String
        get() = targetPackage

    override fun openDeepLink(deeplink: String, packageName: String?): Boolean {
        return runCatching {
            with(
                Intent(Intent.ACTION_VIEW).apply {
                    // NEW_TASK lets a non-Activity context start the activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The parameter restricts the target, not the packageName property; null lets
                    // any matching app handle the link.
                    `package` = packageName
                    data = Uri.parse(deeplink)
                }
            ) {
                context.startActivity(this)
                true
            }
        }.getOrElse { e ->
            Log.w(
                "openSberPayDeepLink exception! \"${e.localizedMessage}\"",
                e
            )
            false
        }
    }
}
