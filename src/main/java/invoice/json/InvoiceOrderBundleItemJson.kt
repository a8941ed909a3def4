/*
 * One position of an order bundle decoded from JSON; only positionId and name are required, and
 * absent fields become null.
 */
package invoice.json

import kotlinx.serialization.Serializable
import payment.json.QuantityJson

@Serializable
internal data class InvoiceOrderBundleItemJson(
    val positionId: Int,
    val name: String,
    val quantity: QuantityJson? = null,
    val itemAmount: Int? = null,
    val itemCode: String? = null,
    val itemPrice: Int? = null,
    val currency: String? = null,
    val image: String? = null,
)
