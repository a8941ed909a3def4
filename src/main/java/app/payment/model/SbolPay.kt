/*
 * CompatHelper subtype carrying a single URL for this payment route.
 */
package app.payment.model

import app.ui.CompatHelper

data class SbolPay(
    val url: String,
) : CompatHelper()
