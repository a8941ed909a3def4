/*
 * Wraps the generated binding's bind call as a View-to-binding function, so callers can pass the
 * shared BINDER wherever such a function is expected.
 */
package app.payment.invoice

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.PaymentWaysBinding as WelritecNativeFragmentInvoiceDetailsBinding

/** Binder тела экрана деталей счета. */
class InvoiceDetailsBindFunction : (View) -> WelritecNativeFragmentInvoiceDetailsBinding {

    override fun invoke(p1: View): WelritecNativeFragmentInvoiceDetailsBinding = WelritecNativeFragmentInvoiceDetailsBinding.bind(p1)

    companion object {
        @JvmField
        val BINDER = InvoiceDetailsBindFunction()
    }
}
