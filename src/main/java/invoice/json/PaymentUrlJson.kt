/*
 * A payment parameter that holds an optional URL; toString prints only that value.
 */
package invoice.json

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentUrlJson(
    val value: String? = null,
) : InvoicePaymentParam() {
    override fun toString(): String = "PaymentUrl(value=$value)"
}
