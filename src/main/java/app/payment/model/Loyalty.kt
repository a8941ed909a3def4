/*
 * Loyalty program details: a service code, optional amount bounds and display labels.
 */
package app.payment.model

data class Loyalty(
    val serviceCode: String,
    val minAmount: Int?,
    val maxAmount: Int?,
    val visualAmount: String?,
    val actionLabel: String?,
    val visualLabel: String?,
)
