/*
 * Wraps the payment method list under the key methods. If the key is absent, the list decodes to
 * null.
 */
package invoice.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoicePaymentMethodsContainerJson(
    @SerialName("methods") val methods: List<InvoicePaymentMethodJson>? = null,
)
