/*
 * Drives the deeplink result screen. It copies each non-null invoice from InvoiceHolder into its
 * view state. On a payment button tap, it reloads invoice details and then reads the completed
 * payment result. Depending on the result's type and state, it either starts a payment status
 * check with retries or records an analytics event and routes an error through ErrorRouter. Every
 * routed error uses ScreenState.NONE. Work runs in viewModelScope, so pending loads and checks are
 * cancelled when the view model is cleared.
 */
package app.deeplink.ui

import androidx.lifecycle.viewModelScope
import app.factory.ItemFactory
import app.invoice.InvoiceHolder
import app.invoice.flow.LoadInvoiceDetailsInteractor
import app.invoice.flow.WelritecStateManager
import app.media.codec.Logger2
import app.payment.model3.EventChannel
import app.payment.model3.PaymentDeclined
import app.payment.model3.PaymentFailed
import app.payment.result.SbolPayCompletedResult
import app.payment.result.SbolPayCompletedWithState
import app.payment.result.SbpPayCompletedWithState
import app.payment.result.TinkoffPayCompletedWithState
import app.paymenterror.ErrorRouter
import app.paymenterror.WithDeeplinkResultState
import app.paymenterror.WithThrowable
import app.screen.WelritecRouter
import app.screen.ScreenState
import app.state.StateViewModel
import com.obvator.welritec.paylibnative.ui.common.error.ErrorType
import com.obvator.welritec.paylibnative.ui.domain.error.WelritecIllegalStateException
import config.PaymentConfig
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.warn
import mapping.ErrorMapper
import payment.statecheck.PaymentStateChecker
import paymentresult.PaymentCompletedResult

internal class DeeplinkResultViewModel(
    private val analytics: EventChannel,
    invoiceHolder: InvoiceHolder,
    val router: WelritecRouter,
    private val welritecStateManager: WelritecStateManager,
    private val paymentStateCheckerWithRetries: PaymentStateChecker,
    private val errorHandler: ErrorRouter,
    private val config: PaymentConfig,
    private val loadInvoiceDetailsInteractor: LoadInvoiceDetailsInteractor,
    loggerFactory: ItemFactory,
) : StateViewModel<DeeplinkResultViewState>() {

    private val logger: Logger2 = loggerFactory.create("DeeplinkResultViewModel")

    init {
        // Null emissions are dropped, so the state keeps the last known invoice instead of being
        // cleared; collection starts as soon as the view model is constructed.
        collectIn(invoiceHolder.observeInvoice().filterNotNull()) { invoice ->
            updateState { copy(invoice = invoice) }
        }
    }

    override fun initialState(): DeeplinkResultViewState {
        return DeeplinkResultViewState(
            invoice = null,
            isSpinnerVisible = false,
            isSelectPaymentMethodStatePushed = false,
            paymentMethodSelected = null,
            paymentNotificationAwaitingStatus = null,
        )
    }

    fun onPaymentButtonClick(
        paymentState:PaymentCompletedResult,
        paymentToken:String?) {
        viewModelScope.launch {
            // Details are loaded first; if loading fails, the when block below is skipped and the
            // failure is routed by the exceptionOrNull branch.
            val result = loadInvoiceDetailsInteractor.loadInvoiceDetails(paymentToken,true)
            result.onSuccess {
                    // The branch depends only on the type of paymentState; the loaded value itself
                    // is not read.
                    when(paymentState) {
                        is SbolPayCompletedResult -> {
                            // A bare SbolPayCompletedResult carries no state to inspect, so it is
                            // logged and routed as WithThrowable wrapping
                            // WelritecIllegalStateException.
                            logger.warn { "Библиотека находится в неконсистентном состоянии" }
                            errorHandler.routeError(
                                WithThrowable(
                                    false,
                                    WelritecIllegalStateException()
                                ),
                                ScreenState.NONE,
                                null
                            )
                        }
                        is SbpPayCompletedWithState ->{
                            checkPaymentStatus()
                        }
                        is SbolPayCompletedWithState ->{
                            val state = paymentState.state
                            // the first state re-checks the payment, the others are reported as errors
                            if (state.ordinal == 0) {
                                checkPaymentStatus()
                            } else {
                                // Ordinal 2 records PaymentDeclined, while ordinals 1, 3 and 4
                                // record PaymentFailed. Both build the same
                                // WithDeeplinkResultState from ErrorMapper, so only the analytics
                                // event differs. For example, ordinal 3 records PaymentFailed and
                                // routes the mapped state. Any other ordinal throws
                                // NoWhenBranchMatchedException inside the coroutine, so no error
                                // is routed.
                                val cause = when (state.ordinal) {
                                    2 -> {
                                        analytics.recordEvent(PaymentDeclined)
                                        WithDeeplinkResultState(
                                            result = ErrorMapper.toResultState(state)
                                        )
                                    }

                                    1, 3, 4 -> {
                                        analytics.recordEvent(PaymentFailed)
                                        WithDeeplinkResultState(
                                            result = ErrorMapper.toResultState(state)
                                        )
                                    }

                                    else -> throw NoWhenBranchMatchedException()
                                }

                                errorHandler.routeError(
                                    cause = cause,
                                    cachedScreenState = ScreenState.NONE,
                                    null
                                )
                            }
                        }
                        is TinkoffPayCompletedWithState -> {
                            // A successful Tinkoff result still goes through the status check; an
                            // unsuccessful one is routed as WithThrowable with no throwable
                            // attached.
                            if(paymentState.isSuccessful) {
                                checkPaymentStatus()
                            }
                            else {
                                errorHandler.routeError(
                                    WithThrowable(
                                        false,
                                        null
                                    ),
                                    ScreenState.NONE,
                                    null
                                )
                            }
                        }
                    }

                }
            // exceptionOrNull is non-null only for a failed Result, so for each load exactly one
            // of this block and onSuccess acts.
            result.exceptionOrNull()?.let { throwable ->
                errorHandler.routeError(WithThrowable(
                    false,
                    throwable), ScreenState.NONE, null)
            }
        }
    }

    fun checkPaymentStatus(){
        // Launched in its own coroutine, so calls from onPaymentButtonClick return without waiting
        // for the retries to finish. The success callback is empty, so only the two error
        // callbacks have any effect.
        viewModelScope.launch {
            paymentStateCheckerWithRetries.checkPaymentStateWithRetries(
                onSuccess = {

                },
                onPaymentStatusError = ::showError,
                onPurchaseStateError = ::showError,
            )
        }
    }

    /**
     * Two overloads exist so that each can be passed as the checker's typed callback; both route
     * the error the same way.
     */
    private fun showError(error: ErrorType.WithPaymentStatusPayload) {
        errorHandler.routeError(error, ScreenState.NONE, null)
    }

    private fun showError(error: ErrorType.WithPurchaseStatePayload) {
        errorHandler.routeError(error, ScreenState.NONE, null)
    }
}
