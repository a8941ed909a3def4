package app.payment.model

/**
 * Load state of an invoice's loyalty info (Invoice.loyaltyInfoState, InvoiceVO.loyaltyInfoState).
 */
sealed class LoadState
