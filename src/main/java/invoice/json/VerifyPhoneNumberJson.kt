/*
 * Decodes a phone-verification response body and turns it into a VerifyPhoneNumberRequest bound to
 * the caller's RequestContext.
 */
package invoice.json

import kotlinx.serialization.Serializable
import network.RequestContext
import payment.json.ErrorJson
import payment.json.VerifyPhoneNumberRequestable
import verification.VerifyPhoneNumberRequest

@Serializable
internal data class VerifyPhoneNumberJson(
    val error: ErrorJson? = null,
    val userActions: ActionParamsJson? = null
) : VerifyPhoneNumberRequestable {
    /**
     * Both parts are optional: each is converted only when present, and a missing error or
     * userActions is passed on as a null errorModel or smsConfirmConstraints.
     */
    override fun toRequest(context: RequestContext): VerifyPhoneNumberRequest =
        VerifyPhoneNumberRequest(
            context = context,
            errorModel = error?.run(ErrorJson::toModel),
            smsConfirmConstraints = userActions?.toSmsConfirmConstraints()
        )
}
