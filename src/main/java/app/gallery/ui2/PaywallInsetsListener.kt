/*
 * Applies system bar insets to the paywall layout. The status bar inset plus a fixed top offset
 * becomes the close button's top margin, and the navigation bar inset becomes the buy button's
 * bottom margin.
 */
package app.gallery.ui2

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.databinding.ActivityPaywallBinding

class PaywallInsetsListener(
    private val activity: PaywallActivity,
    private val topInset: Int
) : (Int, Int) -> Any {
    override fun invoke(
        p1: Int,
        p2: Int
    ): Any {
        val statusBarInset = p1
        val navigationBarInset = p2
        val activity = activity
        (activity.viewBinding as ActivityPaywallBinding).close
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a topInset of 16 and a status bar inset of 24 give a top margin of
                // 40.
                topMargin = topInset + statusBarInset
            }

        (activity.viewBinding as ActivityPaywallBinding).buyPro
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = navigationBarInset
            }
        return Unit
    }

}
