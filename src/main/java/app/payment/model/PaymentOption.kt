package app.payment.model

/**
 * The way an invoice is paid (card, SBP, mobile, SberPay link, Tinkoff Pay, loyalty); base of ByCard, Sbp, Mobile and the others here.
 */
sealed class PaymentOption
