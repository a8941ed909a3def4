/*
 * Serializable device description whose fields all default to null, so any of them may be missing
 * from the input and the object still decodes.
 */
package invoice.json

import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceDeviceInfoJson(
    val platformType: String? = null,
    val platformVersion: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val id: String? = null,
    val surface: String? = null,
    val surfaceVersion: String? = null
)
