package app.invoice2

/**
 * A payment way's brand shown on the invoice sheet (InvoiceVO.paymentWays).
 */
sealed class BrandVO
