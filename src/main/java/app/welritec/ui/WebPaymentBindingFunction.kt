/*
 * Binds an already inflated view to LoadingWebPaymentBinding, which this file imports under the
 * alias WelritecNativeFragmentWebPaymentBinding; BIND_FUNCTION is one shared stateless instance.
 */
package app.welritec.ui

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.LoadingWebPaymentBinding as WelritecNativeFragmentWebPaymentBinding

class WebPaymentBindingFunction :
    (View) -> WelritecNativeFragmentWebPaymentBinding {

    override fun invoke(p1: View): WelritecNativeFragmentWebPaymentBinding {
        // The generated bind throws if the view lacks a required child view.
        return WelritecNativeFragmentWebPaymentBinding.bind(p1)
    }

    companion object {
        val BIND_FUNCTION = WebPaymentBindingFunction()
    }
}
