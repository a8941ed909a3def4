package app.invoice.flow

import common.Parent

/**
 * Data-class equals and hashCode use only invoiceId, the sole constructor property.
 */
data class InvoiceFlowArgs(val invoiceId: String) : Parent()
