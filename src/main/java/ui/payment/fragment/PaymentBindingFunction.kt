/*
 * Singleton function that turns an already inflated view into its binding through the binding
 * class's bind, so binding setup can be passed as a plain function.
 */
package ui.payment.fragment

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.CancelButtonBinding as WelritecNativeFragmentPaymentBinding

internal object PaymentBindingFunction : Function1<View, WelritecNativeFragmentPaymentBinding> {
    override fun invoke(view: View): WelritecNativeFragmentPaymentBinding {
        return WelritecNativeFragmentPaymentBinding.bind(view)
    }
}
