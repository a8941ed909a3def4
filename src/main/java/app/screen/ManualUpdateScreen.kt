/*
 * A fragment-transaction callback that fades in PaymentWebViewScreen in the container, passing the
 * given arguments plus a manual_update flag.
 */
package app.screen

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import res.R
import webview.PaymentWebViewScreen

internal class ManualUpdateScreen(
    private val router: WelritecRouter,
    private val arguments: Bundle?,
    private val manualUpdate: Boolean
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        router.applyFadeAnimation(transaction)
        // With null arguments a new Bundle is used; otherwise putBoolean writes into the caller's
        // own Bundle.
        transaction.replace(R.id.fragment_container, PaymentWebViewScreen::class.java, (arguments ?: Bundle()).apply {
            putBoolean("manual_update", manualUpdate)
        })
    }
}
