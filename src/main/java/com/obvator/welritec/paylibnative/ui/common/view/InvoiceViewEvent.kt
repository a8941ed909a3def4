package com.obvator.welritec.paylibnative.ui.common.view

/**
 * What the invoice sheet learned: the invoice id, or the invoice with its amount.
 */
sealed class InvoiceViewEvent {
    data class InvoiceIdReceived(val invoiceId: String) : InvoiceViewEvent()

    data class InvoiceReceived(val amount: String?, val isPaymentHiddenByCard: String?) : InvoiceViewEvent()
}
