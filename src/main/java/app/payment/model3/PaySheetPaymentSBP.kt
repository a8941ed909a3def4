package app.payment.model3

import events.ToastHelper

/**
 * Событие оплаты через СБП.
 */
internal data class PaySheetPaymentSBP(
    val selectedAppBankName: String,
    val selectedAppPackageName: String,
    val installedApps: List<*>,
) : ToastHelper()
