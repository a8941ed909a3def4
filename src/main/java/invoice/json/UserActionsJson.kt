/*
 * Every property lacks a default, so inputs, update_key and extra_params must all be present for
 * decoding to succeed.
 */
package invoice.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UserActionsJson(
    public val inputs: List<InputParamsJson>,
    @SerialName("update_key")
    public val updateKey: String,
    @SerialName("extra_params")
    public val extraParams: ExtraParamsJson,
)
