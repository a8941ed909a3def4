package com.obvator.welritec.paylibpayment.api.domain.entity.error

/**
 * Error of the pay-sheet's payment calls, with the trace id of the request that failed.
 */
open class WelritecException(message: String?, val traceId: String?, cause: Throwable?) : Exception(message, cause)
