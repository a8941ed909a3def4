package app.invoice.state

import com.obvator.welritec.paylibnative.ui.common.view.InvoiceViewEvent

/**
 * An invoice sheet event as sent on InvoiceStateHolder.eventChannel.
 */
data class InvoiceStateEvent(val event: InvoiceViewEvent)
