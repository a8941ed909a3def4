package com.obvator.welritec.paylibpayment.api.network.entity.invoice

/**
 * Limits of an SMS code confirmation (SmsCodeVerificationException.constraints), as
 * ActionParamsJson.toSmsConfirmConstraints builds them.
 */
class SmsConfirmConstraints(
    val canResend: Boolean,
    val codeNumLength: Int,
    val codeNumMinLength: Int,
    val codeNumMaxLength: Int,
    val resendTimeoutSeconds: Int,
    val resendLimit: Int,
    val smsPassValidator: String,
    val sessionTimeoutSeconds: Int,
)
