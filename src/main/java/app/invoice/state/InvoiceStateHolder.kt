package app.invoice.state

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the invoice sheet's events to whoever collects them (InvoiceIdEmitter, InvoiceStatusEmitter).
 */
class InvoiceStateHolder {
    val eventChannel = MutableSharedFlow<InvoiceStateEvent>()
}
