/*
 * Index 0 closes on user request: it sends CLOSE, finishes the router with CLOSED_BY_USER, then
 * resets the state manager. Any other index builds a transition over the loading and web payment
 * roots.
 */
package app.welritec.ui

import app.adapters.MoveAndFadeTransition
import app.payment.model3.PaymentEvent
import com.obvator.welritec.paylibnative.ui.common.ScreenResult
import com.obvator.welritec.paylibnative.ui.databinding.WelritecNativeFragmentWebPaymentBinding

class ScreenActionLambda(private val fragment: PaymentFragment, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val vm = fragment.getViewModel()
                vm.eventChannel.send(PaymentEvent.CLOSE)
                vm.router.finish(ScreenResult.CLOSED_BY_USER)
                vm.stateManager.reset()
                return Unit
            }
            else -> {
                val binding: WelritecNativeFragmentWebPaymentBinding = fragment.getBinding()
                // The transition is returned, not started, so the caller decides when to run it.
                return MoveAndFadeTransition()
                    .addTarget(binding.loading.root)
                    .addTarget(binding.webPayment.root)
                    .setDuration(300)
            }
        }
    }
}
