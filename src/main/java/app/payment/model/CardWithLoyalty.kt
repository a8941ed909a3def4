/*
 * Card entry with its loyalty availability flag, optional loyalty details and bonus payment
 * status.
 */
package app.payment.model

data class CardWithLoyalty(
    val id: String,
    val info: String,
    val image: String?,
    val bankName: String?,
    val loyaltyAvailability: Boolean,
    val loyalty: Loyalty?,
    val paymentWay: BonusStatus?,
)
