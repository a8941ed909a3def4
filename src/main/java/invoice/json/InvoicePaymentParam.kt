package invoice.json

/**
 * A parameter of an invoice's payment way (Deeplink, PaymentUrlJson, InvoicePaymentParamUnknown).
 */
abstract class InvoicePaymentParam
