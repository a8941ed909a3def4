/*
 * Decodes an error object whose fields may all be absent and maps it field-for-field into
 * DigitalShopError.
 */
package payment.json

import domain.DigitalShopError
import kotlinx.serialization.Serializable

@Serializable
internal data class DigitalShopErrorJson(
    val name: String? = null,
    val code: Int? = null,
    val description: String? = null
) {
    fun toDomain(): DigitalShopError = DigitalShopError(name, code, description)
}
