/*
 * Pairs the action shown on a payment button with its visual style.
 */
package app.invoice2

import com.obvator.welritec.paylibnative.ui.common.view.PaymentAction
import welritec.ui.WelritecButtonStyle

internal data class PaymentButton(
    val action: PaymentAction, val style: WelritecButtonStyle
)
