package app.payment.model

/**
 * Payment way of a card offered with loyalty bonuses (CardWithLoyalty.paymentWay).
 */
sealed class BonusStatus
