/*
 * Holds the dependencies and shared state for a payment status check, and starts the check by
 * handing this checker and the caller's callbacks to a PaymentStateCheckWithRetries run.
 */
package payment.statecheck

import app.payment.model3.EventChannel
import config.PaymentConfig
import invoice.InvoicePaymentInteractor
import app.factory.ItemFactory
import welritec.WelritecStateManager
import app.descriptors.SecondaryRef
import app.payment.result.PaymentStatusPayload
import app.screen.WelritecRouter

internal class PaymentStateChecker(
    val analytics: EventChannel,
    val config: PaymentConfig,
    val getPurchaseInfoModel: SecondaryRef,
    val invoicePaymentInteractor: InvoicePaymentInteractor,
    val welritecStateManager: WelritecStateManager,
    val router: WelritecRouter,
    loggerFactory: ItemFactory
) {
    val logger = loggerFactory.create(
        tag = "PaymentStateCheckerWithRetries",
    )

    /**
     * Public mutable state starts as null and false; nothing in this class changes either value.
     */
    var checkJob: PaymentStatusPayload? = null
    var checkFinished: Boolean = false

    /**
     * Suspends until the retry run's execute returns; by default success does nothing and
     * shouldCheck always allows checking.
     */
    suspend fun checkPaymentStateWithRetries(
        onSuccess: () -> Unit = {},
        shouldCheck: () -> Boolean = { true },
        onError: (Throwable) -> Unit,
        onFinish: (Boolean) -> Unit,
        onStatusChanged: (Any?) -> Unit
    ) {
        // Passes this checker itself, so the run can use the same dependencies and state fields.
        PaymentStateCheckWithRetries(
            paymentStateChecker = this,
            shouldCheck = shouldCheck,
            onSuccess = onSuccess,
            onError = onError,
            onFinish = onFinish,
            onStatusChanged = onStatusChanged
        ).execute(0) // start with the first attempt
    }
}
