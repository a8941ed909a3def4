package completion

/**
 * How a bank-app payment (SberPay, SBP, Tinkoff Pay) completed.
 */
abstract class PaymentCompletion
