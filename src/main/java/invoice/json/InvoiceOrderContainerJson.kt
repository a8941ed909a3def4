/*
 * Wraps an optional order and subscription flag, both null when absent.
 */
package invoice.json

import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceOrderContainerJson(
    val order: InvoiceOrderJson? = null,
    val isSubscription: Boolean? = null,
)
