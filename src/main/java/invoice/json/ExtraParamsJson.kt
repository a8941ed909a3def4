package invoice.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The "extra_params" of a user action: the SMS code limits ActionParamsJson reads. */
@Serializable
public data class ExtraParamsJson(
    @SerialName("attempts_limit")
    public val attemptsLimit: Int,
    @SerialName("attempts_used")
    public val attemptsUsed: Int,
    @SerialName("code_length")
    public val codeLength: Int,
    @SerialName("code_min_length")
    public val codeMinLength: Int,
    @SerialName("code_max_length")
    public val codeMaxLength: Int,
    @SerialName("resend_timeout_millis")
    public val resendTimeoutMillis: Int,
    @SerialName("resend_limit")
    public val resendLimit: Int,
    @SerialName("timeout_seconds")
    public val timeoutSeconds: Int,
)
