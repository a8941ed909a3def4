package billing.payload

/**
 * Kind of purchase named in a PurchasePayload.
 */
sealed class PurchaseType
