/*
 * Wraps a billing error and copies its code, subcode, type and category into properties.
 */
package app.purchase

class ErrorInfo(error: BillingError) {

    val error = error
    val errorCode: Int? = error.code
    val errorSubcode: Int? = error.subcode
    val errorType = error.type
    val errorCategory = error.category
}
