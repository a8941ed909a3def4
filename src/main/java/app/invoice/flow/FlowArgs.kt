package app.invoice.flow

/**
 * Arguments a payment flow starts with: an invoice, a payment-method change or a product purchase.
 */
sealed class FlowArgs
