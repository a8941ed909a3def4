/*
 * Maps a card loyalty entry from snake_case JSON keys. Every property is nullable and defaults to
 * null, so any subset of keys, including none, still decodes into an instance.
 */
package invoice.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceCardLoyaltyInfoJson(
    @SerialName("service_code") val serviceCode: String? = null,
    @SerialName("service_name") val serviceName: String? = null,
    @SerialName("change_rate") val changeRate: Double? = null,
    @SerialName("balance") val balance: Int? = null,
    @SerialName("min_amount") val minAmount: Int? = null,
    @SerialName("max_amount") val maxAmount: Int? = null,
    @SerialName("visual_amount") val visualAmount: String? = null,
    @SerialName("action") val action: String? = null,
    @SerialName("visual_label") val visualLabel: String? = null,
)
