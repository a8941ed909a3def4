/*
 * Builds one of two payment sheet analytics events, a failure with error code and invoice id or a
 * success with order, purchase and invoice ids, and the private type flag picks both the name s()
 * returns and the map r() returns.
 */
package payment3

import com.google.android.gms.internal.measurement.c4_2

class PaySheetEvent private constructor(
    private val type: Int,
    private val params: Map<String, String>
) : c4_2() {

    /**
     * A null errorCode is stored as the text "null", and a null invoiceId as an empty string.
     */
    constructor(errorCode: Int?, invoiceId: String?) : this(
        0,
        mapOf("error_code" to errorCode.toString(), "invoiceId" to (invoiceId.orEmpty()))
    )

    /**
     * A null orderId is likewise stored as "null".
     */
    constructor(orderId: String?, purchaseId: String, invoiceId: String) : this(
        1,
        mapOf("orderId" to orderId.toString(), "purchaseId" to purchaseId, "invoiceId" to invoiceId)
    )

    override fun r(): Map<String, String> {
        return when (type) {
            0 -> errorParams()
            else -> successParams()
        }
    }

    override fun s(): String {
        return when (type) {
            0 -> "paySheetError"
            else -> "paySheetPaymentSuccess"
        }
    }

    private fun errorParams(): Map<String, String> = params
    private fun successParams(): Map<String, String> = params
}
