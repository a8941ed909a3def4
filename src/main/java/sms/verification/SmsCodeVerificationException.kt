package sms.verification

import com.obvator.welritec.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints

/**
 * A Throwable that carries the SmsConfirmConstraints; equality compares those constraints.
 */
data class SmsCodeVerificationException(val constraints: SmsConfirmConstraints) : Throwable()
