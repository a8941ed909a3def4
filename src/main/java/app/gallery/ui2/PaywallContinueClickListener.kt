/*
 * Click handler for the paywall continue button. It reads the outdated and unauthorized flags at
 * click time and passes them to DialogType.showRuStoreRequirements, so later changes to the shared
 * Refs are seen.
 */
package app.gallery.ui2

import android.view.View
import com.easy.apps.garbebex.activity.PaywallActivity
import app.gallery2.DialogType
import kotlin.jvm.internal.Ref

class PaywallContinueClickListener(
    private val outdatedFlag: Ref.BooleanRef,
    private val unauthorizedFlag: Ref.BooleanRef,
    private val activity: PaywallActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        DialogType.showRuStoreRequirements(
            outdatedFlag.element,
            unauthorizedFlag.element,
            activity.supportFragmentManager
        )
    }
}
