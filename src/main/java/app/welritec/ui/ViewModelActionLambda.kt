/*
 * Index 0 sends RESET on the event channel and then closes the screen; any other index only sends
 * ColorPalette.LOADING on that same channel. Both return Unit.
 */
package app.welritec.ui

import app.payment.model3.ColorPalette
import app.payment.model3.PaymentEvent

class ViewModelActionLambda(private val viewModel: PaymentViewModel, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                viewModel.eventChannel.send(PaymentEvent.RESET)
                viewModel.closeScreen()
                return Unit
            }
            else -> {
                viewModel.eventChannel.send(ColorPalette.LOADING)
                return Unit
            }
        }
    }
}
