/*
 * Routes taps on the invoice screen's buttons by the kind fixed at construction. Kind 0 clears
 * payment navigation and goes back. Kind 1 sends the selected method, records analytics and starts
 * the prepared payment. Any other kind launches the offer-link coroutine on the view model's
 * scope.
 */
package app.payment.invoice

import android.view.View
import androidx.lifecycle.viewModelScope
import app.deeplink.ui.DeeplinkResultMessages
import app.payment.model3.PaymentMethodSelected
import app.ui.CompatHelper
import kotlinx.coroutines.launch

/** Обработчики нажатий на кнопки экрана счета. */
class InvoiceClickListener(
    private val fragment: InvoiceFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> with(fragment.viewModel) {
                paymentNation.navigate(null)
                router.back()
            }
            1 -> with(fragment.viewModel) {
                // Nothing is sent when no method is selected; likewise a null payment state starts
                // nothing below, yet the button is still disabled.
                selectedMethod.stateFlow.value?.let { paymentEvents.send(PaymentMethodSelected(it)) }
                CompatHelper.recordMessageChecked(analytics, DeeplinkResultMessages)
                paymentHandler.paymentState.stateFlow.value?.let { paymentHandler.prepare(it).start() }
                fragment.binding.paymentButton.isEnabled = false
            }
            else -> with(fragment.viewModel) {
                viewModelScope.launch { payPalInfoLink() }
            }
        }
    }
}
