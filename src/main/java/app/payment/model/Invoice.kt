/*
 * Invoice snapshot holding the amount, display text, cards and payment options, plus the loading
 * state of loyalty information.
 */
package app.payment.model

import app.ui.CompatHelper

data class Invoice(
    val invoiceId: String,
    val orderId: String?,
    val icon: String?,
    val title: String?,
    val amountValue: Long,
    val visibleAmount: String?,
    val currency: String?,
    val cards: List<CardWithLoyalty>?,
    val paymentWays: List<PaymentOption>?,
    val paymentInstrument: CompatHelper?,
    val loyaltyInfoState: LoadState,
    val isSubscription: Boolean
) {
    /**
     * Returns a copy that differs only in loyaltyInfoState, so callers swap the state without
     * touching the other fields.
     */
    fun withLoyaltyState(state: LoadState): Invoice =
        copy(loyaltyInfoState = state)
}
