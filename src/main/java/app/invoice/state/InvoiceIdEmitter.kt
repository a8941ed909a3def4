/*
 * Holds one invoice id and, on each suspending emit call, sends it as an InvoiceIdReceived event
 * through the state holder's event channel.
 */
package app.invoice.state

import com.obvator.welritec.paylibnative.ui.common.view.InvoiceViewEvent

public class InvoiceIdEmitter(
    private val stateHolder: InvoiceStateHolder,
    private val invoiceId: String
) {

    public suspend fun emit() {
        stateHolder.eventChannel.emit(
            InvoiceStateEvent(InvoiceViewEvent.InvoiceIdReceived(invoiceId))
        )
    }
}
