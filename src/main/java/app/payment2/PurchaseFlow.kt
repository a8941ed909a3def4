/*
 * Runs one payment and returns its PaymentResult. A first result comes either through RuStore's
 * launcher activity, when one of the two RuStore packages is installed, or from a direct load on
 * the IO dispatcher; its error variant is rethrown and its other variant is kept for later. The
 * purchase arguments then go to the router's parameter state and flow store, the router is
 * started, and the call suspends for the router's first non-null result. That result is mapped to
 * PaymentResult, a success gains the kept state id, and a matching pay-sheet event is logged.
 */
package app.payment2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import app.core.TypedDelegate
import app.dispatch.DispatchingSupplier
import app.invoice.flow.ProductFlowArgs
import app.invoice.flow.ProductFlowWrapper
import app.welritec.WelritecPurchaseParams
import app.task.ImageTypeReader
import app.ui.CompatHelper
import billing.UserIdLoader
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import welritec.CancelledPayment
import welritec.FailedPayment
import welritec.InvalidPaymentStateResult
import welritec.PaymentDetails
import welritec.PaymentErrorDetails
import welritec.PaymentFinishedResult
import welritec.SuccessfulPayment
import payment3.PaySheetEvent
import payment3.PaymentEventType
import ru.rustore.sdk.activitylauncher.CallbackResultReceiver
import ru.rustore.sdk.activitylauncher.RuStoreActivityLauncher
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity
import ru.rustore.sdk.billingclient.q.b_2
import utils.ActivityLauncher

internal class PurchaseFlow(
    private val session: WelritecEnvironment,
    private val orderId: String,
    private val purchaseId: String,
    private val amount: Int?,
    private val invoiceId: String?
) {
    /**
     * Assigned on each invoke before it is read below; reading it before any invoke has reached
     * the assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var activityNotFoundResult: b_2.a_2

    suspend operator fun invoke(): PaymentResult {
        val context = session.context
        val loadParams = session.paymentRepository
        // With RuStore installed the result comes from its confirmation screen, otherwise it is loaded directly
        val userIdResult = if (ActivityLauncher.isInstalled(context, "ru.vk.store.qa") ||
            ActivityLauncher.isInstalled(context, "ru.vk.store")
        ) {
            // The continuation goes to the receiver's delegate; this block itself resumes it only
            // when building or starting the intents throws.
            suspendCancellableCoroutine<b_2> { cont ->
                try {
                    val intent = Intent(context, RuStoreBillingClientActivity::class.java).apply {
                        putExtra("APPLICATION_ID_KEY", session.applicationId)
                    }
                    val receiver = CallbackResultReceiver(TypedDelegate<b_2>(27, cont))
                    val launcherIntent = Intent(context, RuStoreActivityLauncher::class.java)
                    // Starting an activity from a context that is not an Activity without this
                    // flag makes startActivity throw.
                    if (context !is Activity) {
                        // FLAG_ACTIVITY_NEW_TASK
                        launcherIntent.setFlags(268435456)
                    }
                    launcherIntent.putExtra("RESULT_RECEIVER", receiver)
                    launcherIntent.putExtra(
                        "CONFIRMATION_PENDING_INTENT",
                        // FLAG_ONE_SHOT | FLAG_IMMUTABLE
                        PendingIntent.getActivity(context, 0, intent, 1140850688)
                    )
                    context.startActivity(launcherIntent)
                } catch (t: Throwable) {
                    // Skips resuming when the continuation was already resumed or cancelled, since
                    // resuming it a second time would throw.
                    if (cont.isActive) cont.resumeWithException(t)
                }
            }
        } else {
            // Keeps the direct load off the caller's dispatcher.
            withContext(Dispatchers.IO) { UserIdLoader.load(loadParams) }
        }

        // The a_2 variant is kept for its state id; the b_3 variant throws the throwable it
        // carries, so the router is never started.
        activityNotFoundResult = when (userIdResult) {
            is b_2.a_2 -> userIdResult
            is b_2.b_3 -> throw userIdResult.a
            else -> throw NoWhenBranchMatchedException()
        }

        val welritecPurchaseParams = WelritecPurchaseParams(
            amount = amount,
            orderId = orderId,
            purchaseId = purchaseId,
            invoiceId = invoiceId
        )
        val welritecNativeRouter = session.welritecNativeRouter
        CompatHelper.recordPing(welritecNativeRouter.paramsState, DispatchingSupplier(welritecPurchaseParams, 18, welritecNativeRouter))
        val storeM = welritecNativeRouter.flowStore
        storeM.productFlow = ProductFlowWrapper(
            ProductFlowArgs(
                amount = amount,
                orderId = orderId,
                purchaseId = purchaseId,
                invoiceId = invoiceId
            )
        )
        // Runs only after both the parameters and productFlow hold this call's values.
        welritecNativeRouter.start()

        ImageTypeReader.getInstance().eventLogger.value.logEvent(PaymentEventType.PAYMENT_STARTED)

        // Suspends until the first non-null value and stops collecting there; a flow that
        // completes without one makes first throw NoSuchElementException.
        val welritecResult = session.welritecNativeRouter.resultStore.resultFlow.filterNotNull().first()

        val paymentResult = when (welritecResult) {
            is InvalidPaymentStateResult -> PaymentResult.InvalidPaymentState
            is PaymentFinishedResult -> {
                val payment = welritecResult.payment()
                val status = payment.status()
                // Each payment kind must pair with its own status type: a FailedPayment whose
                // status is PaymentDetails, for example, matches no branch and throws.
                when {
                    payment is CancelledPayment && status is PaymentDetails -> {
                        PaymentResult.Cancelled(status.purchaseId)
                    }

                    payment is SuccessfulPayment && status is PaymentDetails -> {
                        PaymentResult.Success(
                            status.orderId,
                            status.purchaseId,
                            status.productPurchaseId,
                            status.invoiceId
                        )
                    }

                    payment is FailedPayment && status is PaymentErrorDetails -> {
                        PaymentResult.Failure(
                            status.errorCode,
                            status.errorDescription,
                            status.orderId,
                            status.purchaseId,
                            status.productPurchaseId,
                            status.invoiceId
                        )
                    }

                    else -> {
                        throw IllegalStateException("Unexpected WelritecResultPayment")
                    }
                }
            }

            else -> throw IllegalStateException("Unexpected WelritecResult")
        }

        // Nullable; when it is null, or when the result is not a success, the result is returned
        // unchanged.
        val stateId = activityNotFoundResult.a
        // For example, an invoiceId of "inv-5" with a stateId of 42 gives a fifth component of
        // "inv-5.42".
        val resultWithState = if (paymentResult is PaymentResult.Success && stateId != null) {
            // Only the fifth component changes; it becomes "<invoiceId>.<stateId>"
            paymentResult.copy(
                paymentResult.component1(),
                paymentResult.component2(),
                paymentResult.component3(),
                paymentResult.component4(),
                "${paymentResult.invoiceId}.$stateId"
            )
        } else {
            paymentResult
        }

        // An InvalidPaymentState result maps to null and logs nothing; a cancellation logs the
        // plain PAYMENT_CANCELLED type rather than a built event.
        val paySheetEvent = when (resultWithState) {
            is PaymentResult.Failure -> PaySheetEvent(resultWithState.errorCode, resultWithState.invoiceId)
            is PaymentResult.Cancelled -> PaymentEventType.PAYMENT_CANCELLED
            is PaymentResult.Success -> PaySheetEvent(
                resultWithState.orderId,
                resultWithState.purchaseId,
                resultWithState.invoiceId
            )
            else -> null
        }

        if (paySheetEvent != null) {
            // Logged after the state id is applied, so a success event is built from
            // resultWithState's values.
            ImageTypeReader.getInstance().eventLogger.value.logEvent(paySheetEvent)
        }

        return resultWithState
    }
}
