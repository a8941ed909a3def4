/*
 * Holds the decoded action parameters of an invoice and turns the user choice keyed got_sms_code
 * into SMS confirmation limits.
 */
package invoice.json

import com.obvator.welritec.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.serialization.Serializable

@Serializable
internal data class ActionParamsJson(
    private val userChoices: List<UserActionsJson>?,
    private val status: String?,
) {
    /**
     * Returns null when userChoices is null or has no entry with that key, and only the first
     * match is used. canResend is true while attempts remain, e.g. limit 3 and used 3 gives false.
     * The millisecond timeout is integer-divided, so 2500 becomes 2 seconds. inputs must be
     * non-empty, or first() throws.
     */
    fun toSmsConfirmConstraints(): SmsConfirmConstraints? =
        userChoices
            ?.firstOrNull { it.updateKey == ACTION_KEY_GOT_SMS_CODE }
            ?.run {
                SmsConfirmConstraints(
                    canResend = extraParams.attemptsLimit - extraParams.attemptsUsed > 0,
                    codeNumLength = extraParams.codeLength,
                    codeNumMinLength = extraParams.codeMinLength,
                    codeNumMaxLength = extraParams.codeMaxLength,
                    resendTimeoutSeconds = extraParams.resendTimeoutMillis / 1000,
                    resendLimit = extraParams.resendLimit,
                    smsPassValidator = inputs.first().validator,
                    sessionTimeoutSeconds = extraParams.timeoutSeconds
                )
            }

    private companion object {
        private const val ACTION_KEY_GOT_SMS_CODE = "got_sms_code"
    }
}
