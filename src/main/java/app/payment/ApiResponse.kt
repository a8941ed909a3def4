package app.payment

import welritec.meta.RequestContext

/**
 * A pay-sheet backend answer: its request, result code and error texts (ChangePaymentMethodResponse).
 */
interface ApiResponse {
    val meta: RequestContext
    val code: Int
    val errorMessage: String?
    val errorDescription: String?
}
