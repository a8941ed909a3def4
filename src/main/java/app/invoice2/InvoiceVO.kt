/*
 * Invoice display data; title, icon, amount, card action and paymentWays may each be null.
 */
package app.invoice2

import app.payment.model.LoadState

data class InvoiceVO(
    val invoiceId: String,
    val icon: String?,
    val title: String?,
    val visibleAmount: String?,
    val hasValidCards: Boolean,
    val paymentWays: List<BrandVO>?,
    val paymentActionByCard: String?,
    val loyaltyInfoState: LoadState
)
