package invoice.json

import kotlinx.serialization.Serializable

/** The "extra_params" of a user action: the SMS code limits ActionParamsJson reads. */
@Serializable
public data class ExtraParamsJson(
    public val attemptsLimit: Int,
    public val attemptsUsed: Int,
    public val codeLength: Int,
    public val codeMinLength: Int,
    public val codeMaxLength: Int,
    public val resendTimeoutMillis: Int,
    public val resendLimit: Int,
    public val timeoutSeconds: Int,
)
