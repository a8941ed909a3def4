package app.payment.model

/**
 * Which backend service a billing request goes to (PurchaseConstants.category).
 */
enum class ServiceKind { PURCHASES, SUBSCRIPTIONS }
