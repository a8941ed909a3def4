package app.config

/**
 * Which bank-app payment ways the pay-sheet is set up for (InvoiceStateReducer).
 */
interface PaymentConfig {
    val isSbp: Boolean
    val isSbolPay: Boolean
}
