/*
 * A fragment-transaction callback that fades the container over to PaymentFragment when screenType
 * is 0, or to MobileBScreen for any other value.
 */
package app.screen

import androidx.fragment.app.FragmentTransaction
import dispatch.PaymentFragment
import app.welritec.mobileb.MobileBScreen
import res.R
import util.BundleUtils

internal class ScreenFragmentTransaction(
    private val router: WelritecRouter,
    private val screenType: Int
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        when (screenType) {
            0 -> {
                router.applyFadeAnimation(transaction)
                // PaymentFragment receives an empty bundle rather than null.
                transaction.replace(R.id.fragment_container, PaymentFragment::class.java, BundleUtils.emptyBundle())
            }
            else -> {
                router.applyFadeAnimation(transaction)
                // MobileBScreen gets a null arguments bundle, unlike the 0 branch.
                transaction.replace(R.id.fragment_container, MobileBScreen::class.java, null)
            }
        }
    }
}
