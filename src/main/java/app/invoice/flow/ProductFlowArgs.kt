/*
 * Holds a required product id plus an optional order id, quantity and payload.
 */
package app.invoice.flow


data class ProductFlowArgs(
    val productId: String,
    val orderId: String? ,
    val quantity: Int?,
    val developerPayload: String?,
) : FlowArgs() {
}
