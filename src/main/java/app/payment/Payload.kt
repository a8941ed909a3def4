package app.payment

/**
 * Body of a payment-method change answer (ChangePaymentMethodResponse.payload).
 */
class Payload
