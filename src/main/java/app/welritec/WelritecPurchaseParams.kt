package app.welritec

/**
 * Purchase request; only productId is required, all other fields may be null.
 */
public data class WelritecPurchaseParams(
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
)
