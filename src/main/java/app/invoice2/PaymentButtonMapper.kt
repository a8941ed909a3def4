/*
 * Builds the payment button for whichever payment method the selector holds at call time, choosing
 * its label and its style from that method. Plain methods keep the caller's action with the
 * default style, while branded methods get a custom label plus their own colours and an icon
 * argument.
 */
package app.invoice2

import androidx.recyclerview.widget.j3_2
import app.config.PaymentConfig
import app.payment4.PaymentMethod
import app.payment4.PaymentWaySelector
import com.obvator.welritec.paylibnative.ui.common.view.PaymentAction
import welritec.resources.WelritecButtonResourceIds
import welritec.resources.WelritecDesignColorIds
import welritec.resources.WelritecDrawables
import welritec.resources.WelritecStringIds
import welritec.ui.WelritecButtonStyle

internal class PaymentButtonMapper(
    private val config: PaymentConfig,
    private val paymentWaySelector: PaymentWaySelector,
) {
    fun toPaymentButton(
        paymentAction: PaymentAction
    ): PaymentButton? {
        // Reads the current selection on each call; a null value yields no button at all instead
        // of a default one, so callers must handle null.
        val paymentMethod = paymentWaySelector.selectedMethod.value ?: return null

        // Both mappings below cover every PaymentMethod, so a new method must be added to each
        // before this compiles. The plain methods keep the caller's action, and two branded ones
        // share welritec_native_pay_with.
        val paymentButtonText = when (paymentMethod) {
            PaymentMethod.MOBILE, PaymentMethod.WEBPAY, PaymentMethod.CARD -> paymentAction

            PaymentMethod.SBOLPAY -> PaymentAction.CustomLabel(WelritecStringIds.welritec_native_pay_with)

            PaymentMethod.BISTRO -> PaymentAction.CustomLabel(WelritecStringIds.welritec_native_pay_with)

            PaymentMethod.TINKOFF -> PaymentAction.CustomLabel(WelritecStringIds.welritec_native_pay_with_tinkoff)
        }

        // Exhaustive like the label mapping: MOBILE, WEBPAY and CARD share DEFAULT, and each
        // branded method builds its own WelritecButtonStyle from a background colour, a foreground
        // colour and an icon argument made with j3_2 from an announcement string id and an image
        // id.
        val buttonStyle = when (paymentMethod) {
            PaymentMethod.MOBILE, PaymentMethod.WEBPAY, PaymentMethod.CARD -> WelritecButtonStyle.DEFAULT
            // SBOLPAY takes its background from the design colour set and its image from button
            // resources, unlike BISTRO and TINKOFF, which use drawables.
            PaymentMethod.SBOLPAY -> WelritecButtonStyle(
                backgroundColorId = WelritecDesignColorIds.welritec_design_color_solid_brand_dark,
                foregroundColorId = WelritecButtonResourceIds.welritec_native_button_text_primary_color,
                icon = j3_2(
                    WelritecStringIds.welritec_native_sbolpay_info_icon_announcement,
                    WelritecButtonResourceIds.welritec_native_sbolpay_payment_icon
                )
            )

            PaymentMethod.BISTRO -> WelritecButtonStyle(
                backgroundColorId = WelritecButtonResourceIds.welritec_native_button_bistro_background_color,
                foregroundColorId = WelritecButtonResourceIds.welritec_native_button_bistro_foreground_color,
                icon = j3_2(
                    WelritecStringIds.welritec_native_bistro_info_icon_announcement,
                    WelritecDrawables.welritec_native_ic_sbp_bistro_btn
                )
            )

            PaymentMethod.TINKOFF -> WelritecButtonStyle(
                backgroundColorId = WelritecButtonResourceIds.welritec_native_button_tinkoff_background_color,
                foregroundColorId = WelritecButtonResourceIds.welritec_native_button_tinkoff_foreground_color,
                icon = j3_2(
                    WelritecStringIds.welritec_native_tinkoff_info_icon_announcement,
                    WelritecDrawables.welritec_native_ic_tinkoff_btn
                )
            )
        }

        // For example, TINKOFF gives CustomLabel(welritec_native_pay_with_tinkoff) with the
        // tinkoff colours, while CARD returns the caller's action unchanged with DEFAULT.
        return PaymentButton(paymentButtonText, buttonStyle)
    }
}
