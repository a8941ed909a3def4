package app.config

/**
 * The pay-sheet's internal settings, handed to PaymentRequestBodyEncoder.
 */
interface InternalConfig
