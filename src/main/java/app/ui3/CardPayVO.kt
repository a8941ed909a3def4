package app.ui3

import nj.PaymentCard

/**
 * Pairs a payment card with whether its selection state is shown.
 */
public data class CardPayVO(
    val cardVO: PaymentCard,
    val showSelection: Boolean
)
