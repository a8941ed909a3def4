package app.payment.model3

import app.payment4.PaymentMethod
import events.ToastHelper

/**
 * Событие выбора способа оплаты.
 */
internal data class PaymentWaySelected(
    val paymentWay: PaymentMethod,
) : ToastHelper()
