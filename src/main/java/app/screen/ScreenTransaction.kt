/*
 * A fragment-transaction callback that applies the router's fade animation and then replaces the
 * fragment container with one of four screens picked by screenType, forwarding the given
 * arguments.
 */
package app.screen

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import bank.selection.BankSelectionFragment
import cards.MethodSelectionFragment
import payment.PaymentScreen
import res.R
import resultscreen.ResultFragment
import util.BundleUtils

internal class ScreenTransaction(
    private val router: WelritecRouter,
    private val arguments: Bundle?,
    // Selects which screen the transaction opens
    private val screenType: Int
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        when (screenType) {
            // 0 opens PaymentScreen; here and in the 2 and else branches a null arguments bundle
            // is replaced by an empty one.
            0 -> {
                router.applyFadeAnimation(transaction)
                transaction.replace(R.id.fragment_container, PaymentScreen::class.java, arguments ?: BundleUtils.emptyBundle())
            }
            1 -> {
                router.applyFadeAnimation(transaction)
                // ResultFragment gets arguments exactly as given, so this is the only branch where
                // the fragment can receive null.
                transaction.replace(R.id.fragment_container, ResultFragment::class.java, arguments)
            }
            2 -> {
                router.applyFadeAnimation(transaction)
                transaction.replace(R.id.fragment_container, MethodSelectionFragment::class.java, arguments ?: BundleUtils.emptyBundle())
            }
            else -> {
                router.applyFadeAnimation(transaction)
                transaction.replace(R.id.fragment_container, BankSelectionFragment::class.java, arguments ?: BundleUtils.emptyBundle())
            }
        }
    }
}
