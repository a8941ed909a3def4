/*
 * Serializable payment parameter that carries an optional deeplink string, which is null when
 * absent.
 */
package invoice.json

import kotlinx.serialization.Serializable

@Serializable
internal data class Deeplink(
    val value: String? = null
) : InvoicePaymentParam()
