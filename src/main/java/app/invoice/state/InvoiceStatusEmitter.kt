/*
 * Turns an invoice into an InvoiceReceived view event carrying its visible amount and its by-card
 * payment flag. It sends that event, wrapped in an InvoiceStateEvent, through the state holder's
 * event channel; emit suspends for as long as the channel's emit does.
 */
package app.invoice.state

import app.invoice2.InvoiceVO
import com.obvator.welritec.paylibnative.ui.common.view.InvoiceViewEvent

public class InvoiceStatusEmitter(
    private val stateHolder: InvoiceStateHolder
) {

    public suspend fun emit(invoice: InvoiceVO) {
        stateHolder.eventChannel.emit(
            InvoiceStateEvent(
                with(invoice) {
                    InvoiceViewEvent.InvoiceReceived(
                        amount = visibleAmount,
                        isPaymentHiddenByCard = paymentActionByCard
                    )
                }
            )
        )
    }
}
