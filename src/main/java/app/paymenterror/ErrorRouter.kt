/*
 * Turns a payment error of one of several kinds into a PaymentErrorScreenState and hands it to the
 * router, picking content, the button on the error screen, routing info and the exit action per
 * kind. Each matched branch builds exactly one state and calls showPaymentError once; an error of
 * no listed kind shows nothing. The private toContent extensions supply the message content for
 * four of the kinds, while the default case builds its content inline.
 */
package app.paymenterror

import app.deeplink.ui.PaymentResultState
import app.payment.result.PaymentOutcome
import app.payment.status.PaymentStatus
import app.screen.WelritecRouter
import app.screen.ScreenState
import app.ui.CompatHelper
import com.bumptech.glide.d_2
import com.obvator.welritec.paylibnative.ui.common.ScreenExitAction
import com.obvator.welritec.paylibnative.ui.common.startparams.StartParams
import com.obvator.welritec.paylibnative.ui.common.view.PaymentAction
import com.obvator.welritec.paylibnative.ui.routing.RoutingInfo
import com.obvator.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorContent
import com.obvator.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import welritec.resources.WelritecStringIds

/**
 * Provides [PaymentErrorScreenState] and directs it to [WelritecRouter].
 */
internal class ErrorRouter(
    private val router: WelritecRouter,
) {
    /**
     * screen becomes part of the routing info for every kind except the deeplink result, which
     * routes with ScreenState.NONE; startParams is passed through untouched, null included.
     */
    fun routeError(
        error: CompatHelper,
        screen: ScreenState,
        startParams: StartParams?
    ) {
        when (error) {
            is DefaultHandler -> {
                // The default case has no payload, so content, button and the exit check all work
                // from null arguments.
                val content = d_2.c(null, null)
                val button = d_2.a(null)
                val routing = RoutingInfo(screen, button)
                // Falls back to UNHANDLED_FORM_ERROR when no specific exit action applies
                val exitAction = (if (!d_2.k(null)) ScreenExitAction.UNHANDLED_FORM_ERROR else null)
                    ?: ScreenExitAction.UNHANDLED_FORM_ERROR
                router.showPaymentError(
                    PaymentErrorScreenState(
                        content = content,
                        routingInfo = routing,
                        exitAction = exitAction,
                        startParams = startParams
                    )
                )
            }

            is WithThrowable -> {
                val content = error.toContent()
                // A long-pulling error gets a hidden button; otherwise the button is derived from
                // the same throwable as the content.
                val button = if (error.isLongPulling) PaymentAction.Hidden else d_2.a(error.throwable)
                val routing = RoutingInfo(screen, button)
                // Falls back to UNHANDLED_FORM_ERROR when no specific exit action applies
                val exitAction = (if (!d_2.k(error.throwable)) ScreenExitAction.UNHANDLED_FORM_ERROR else null)
                    ?: ScreenExitAction.UNHANDLED_FORM_ERROR
                router.showPaymentError(
                    PaymentErrorScreenState(
                        content = content,
                        routingInfo = routing,
                        exitAction = exitAction,
                        startParams = startParams
                    )
                )
            }

            is WithDeeplinkResultState -> {
                val content = error.toContent()
                // Deeplink results always offer the default action and route with ScreenState.NONE
                // rather than the passed screen.
                val button = PaymentAction.Default
                val routing = RoutingInfo(ScreenState.NONE, button)
                // Exhaustive over PaymentResultState, so a new state will not compile until it
                // gets an exit action; SUCCESS exits as a successful payment even though it passes
                // through the error screen.
                val exitAction = when (error.state) {
                    PaymentResultState.SUCCESS -> ScreenExitAction.SUCCESSFUL_PAYMENT
                    PaymentResultState.CLOSED -> ScreenExitAction.CLOSED_BY_USER
                    PaymentResultState.ERROR -> ScreenExitAction.UNHANDLED_FORM_ERROR
                    PaymentResultState.TIMEOUT -> ScreenExitAction.PAYMENT_TIMEOUT
                    PaymentResultState.UNKNOWN -> ScreenExitAction.RESULT_UNKNOWN
                }
                router.showPaymentError(
                    PaymentErrorScreenState(
                        content = content,
                        routingInfo = routing,
                        exitAction = exitAction,
                        startParams = startParams
                    )
                )
            }
            is WithPurchaseStatePayload -> {
                with(error) {
                    d_2.a(d_2.e(payload.state))
                    val content = toContent()
                    // Purchase-state errors always hide the button.
                    val routing = RoutingInfo(screen, PaymentAction.Hidden)
                    // CONFIRMED, PAID and CONSUMED count as success; every other status exits as
                    // an unhandled form error.
                    val exitAction = when (payload.state) {
                        PaymentStatus.CONFIRMED, PaymentStatus.PAID, PaymentStatus.CONSUMED -> ScreenExitAction.SUCCESSFUL_PAYMENT
                        else -> ScreenExitAction.UNHANDLED_FORM_ERROR
                    }
                    router.showPaymentError(
                        PaymentErrorScreenState(
                            content = content,
                            routingInfo = routing,
                            exitAction = exitAction,
                            startParams = startParams
                        )
                    )
                }
            }
            is WithPurchaseStatePayloadStatus -> {
                with(error) {
                    val content = toContent()
                    // Button and content both start from d_2.d(payload.paymentStatus).
                    val button = d_2.a(d_2.d(payload.paymentStatus))
                    val routing = RoutingInfo(screen, button)
                    // Exhaustive over PaymentOutcome: for example TIMEOUT maps to PAYMENT_TIMEOUT
                    // and CANCELLED to CLOSED_BY_USER, and a new outcome must be added here before
                    // it compiles.
                    val exitAction = when (payload.paymentStatus) {
                        PaymentOutcome.SUCCESS -> ScreenExitAction.SUCCESSFUL_PAYMENT
                        PaymentOutcome.CANCELLED -> ScreenExitAction.CLOSED_BY_USER
                        PaymentOutcome.ERROR -> ScreenExitAction.UNHANDLED_FORM_ERROR
                        PaymentOutcome.TIMEOUT -> ScreenExitAction.PAYMENT_TIMEOUT
                    }
                    router.showPaymentError(
                        PaymentErrorScreenState(
                            content = content,
                            routingInfo = routing,
                            exitAction = exitAction,
                            startParams = startParams
                        )
                    )
                }
            }
        }
    }

    /**
     * CLOSED gets the cancelled-by-user text, TIMEOUT and ERROR share the unknown-error text,
     * UNKNOWN gets the unknown-deeplink text; the two trailing arguments stay null.
     */
    private fun WithDeeplinkResultState.toContent(): PaymentErrorContent =
        PaymentErrorContent.Message(
            when (state) {
                PaymentResultState.CLOSED -> WelritecStringIds.welritec_native_payment_cancelled_by_user
                PaymentResultState.TIMEOUT, PaymentResultState.ERROR -> WelritecStringIds.welritec_native_payment_unknown_error
                PaymentResultState.UNKNOWN -> WelritecStringIds.welritec_native_payment_unknown_deeplink
                else -> -1
            },
            null,
            null
        )

    /**
     * Content for a throwable error depends only on the throwable, not on isLongPulling.
     */
    private fun WithThrowable.toContent(): PaymentErrorContent = d_2.c(null, throwable)

    /**
     * Passes the payload's traceId alongside d_2.e of its state; the status variant below passes
     * userMessage in that first position instead.
     */
    private fun WithPurchaseStatePayload.toContent(): PaymentErrorContent =
        d_2.c(payload.traceId, d_2.e(payload.state))

    private fun WithPurchaseStatePayloadStatus.toContent(): PaymentErrorContent =
        d_2.c(payload.userMessage, d_2.d(payload.paymentStatus))

}
