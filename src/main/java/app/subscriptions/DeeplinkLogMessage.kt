/*
 * Formats a debug log string on demand: invoke picks a fixed template by kind and puts value into
 * it, so the text is built only when the lambda is called.
 */
package app.subscriptions

import kotlin.jvm.internal.Lambda

/** Builds a log message for [value]; [kind] selects which message is produced. */
class DeeplinkLogMessage(
    val value: String,
    val kind: Int
) : Lambda<String>(0), () -> String {

    /**
     * Kinds 0 and 7 give the same text, and any kind outside 0 to 16, negatives included, falls to
     * the else branch: kind 20 with value "x" gives "Cannot open uri == x".
     */
    override fun invoke(): String {
        return when (kind) {
            0 -> {
                "changePaymentMethod: $value"
            }
            1 -> {
                "openBankApp deeplink($value)"
            }
            // Only appsCode comes from value; the developerPayload part is fixed text.
            2 -> {
                "buyApplication(appsCode=$value, developerPayload=null)"
            }
            3 -> {
                "webPayment.webPaymentWebView.loadUrl($value)"
            }
            4 -> {
                "openUrl($value)"
            }
            5 -> {
                "makeReturnDeeplink: returnDeeplink($value)"
            }
            6 -> {
                "openSbolPayDeeplink: payDeeplink($value)"
            }
            7 -> {
                "changePaymentMethod: $value"
            }
            8 -> {
                "getFullInvoice($value)"
            }
            9 -> {
                "getInvoice($value)"
            }
            10 -> {
                "requestSmsWithVerifyCode($value)"
            }
            11 -> {
                "verifyPhoneNumber($value)"
            }
            12 -> {
                "loadInvoiceDetails invoiceId = $value"
            }
            13 -> {
                "getPurchaseInfo($value)"
            }
            14 -> {
                "encoded deeplinkDetails = $value"
            }
            // Value is wrapped in single quotes here, so an empty value still shows as ''.
            15 -> {
                "deeplink = '$value'"
            }
            16 -> {
                "parseFinishDeeplink $value"
            }
            else -> {
                "Cannot open uri == $value"
            }
        }
    }
}
