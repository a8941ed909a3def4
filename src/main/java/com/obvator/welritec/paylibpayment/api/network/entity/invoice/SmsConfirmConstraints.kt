package com.obvator.welritec.paylibpayment.api.network.entity.invoice

/**
 * Limits of an SMS code confirmation (SmsCodeVerificationException.constraints).
 */
class SmsConfirmConstraints
