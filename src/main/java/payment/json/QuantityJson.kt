/*
 * A numeric quantity with its unit, serialized through the custom QuantityJsonSerializer.
 */
package payment.json

import kotlinx.serialization.Serializable

@Serializable(with = QuantityJsonSerializer::class)
internal data class QuantityJson(val value: Double, val unit: String)
