/*
 * Holds the config and JSON instance that the invoice client reads when building and encoding
 * payment bodies.
 */
package app.invoice.network

import app.config.InternalConfig
import kotlinx.serialization.json.Json

class PaymentRequestBodyEncoder(
    val internalConfig: InternalConfig,
    val json: Json
)
