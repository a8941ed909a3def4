/*
 * Routes the paywall screen's button clicks by type code: 0 returns to the main screen and closes
 * the paywall, 1 opens the app's store page, 2 shows the store-requirements dialog, and any other
 * value queries the purchasable products.
 */
package app.gallery.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.gallery2.DialogType
import com.easy.apps.garbebex.activity.PaywallActivity

class PaywallClickListener(
    private val activity: PaywallActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                // runCatching swallows any failure to start the view intent, such as no app
                // handling the link, and the click then does nothing.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.rustore.ru/app/com.easy.apps.easygallerypro"))
                    activity.startActivity(intent)
                }
            }

            0 -> {
                activity.openMainAndFinish()
            }

            2 -> {
                // RuStore is not installed: the dialog offers the RuStore site.
                DialogType.showRuStoreRequirements(false, false, activity.supportFragmentManager)
            }

            else -> {
                activity.queryProducts()
            }
        }
    }
}
