/*
 * Immutable response model for a payment-method change: the shared ApiResponse fields plus an
 * optional error list and payload.
 */
package app.payment

import welritec.meta.RequestContext

data class ChangePaymentMethodResponse(
    override val meta: RequestContext,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: ArrayList<Any>?,
    val payload: Payload?
) : ApiResponse
