/*
 * Makes one attempt to continue a Tinkoff Pay payment through a deeplink. It emits a StartEvent
 * first, then one result event on handler.events. Only a TinkoffPayUrlReceived action whose URL
 * passes the deeplink check, and whose bank app is installed, launches the deeplink and emits
 * Success. Every other path emits DeeplinkFailure.
 */
package app.tinkoff

import app.payment.model.TinkoffPayUrlReceived
import com.obvator.welritec.paylibnative.ui.widgets.tinkoff.TinkoffWidgetHandlerImpl.TinkoffPayWidgetError
import welritec.resources.WelritecStringIds

internal suspend fun runTinkoffDeeplinkContinuation(handler: DialogCallback) {
    val widgetHandlerImplEvent = WidgetHandlerImplEvent.StartEvent

    handler.events.emit(widgetHandlerImplEvent)



    // A failed fetch skips every check and wraps the exception as it is, with no trace id.
    val paymentResult = handler.repository.fetchPaymentResult()
    val exception = paymentResult.exceptionOrNull()

    // The whole if/else is an expression whose value is the event emitted at the end, so each
    // branch must yield an event.
    if (exception == null) {
        val challengeCompleted = paymentResult.getOrThrow()
        val paymentAction = challengeCompleted.paymentAction
        val traceId = challengeCompleted.traceId

        if (paymentAction is TinkoffPayUrlReceived) {
            val url = paymentAction.formUrl

            if (handler.deeplinkChecker.isSupported(url)) {
                val packageName = handler.resources.getString(
                    WelritecStringIds.welritec_native_tinkoff_application_package_name
                )

                // The installed check takes both the URL and the package name read from string
                // resources.
                val isAppInstalled = handler.packageChecker.isAppInstalled(url, packageName)

                if (isAppInstalled) {
                    handler.deeplinkLauncher.launch()
                    BooleanCallback.Success
                } else {
                    val error = TinkoffPayWidgetError(
                        traceId,
                        "openTinkoffDeeplink -> false"
                    )
                    DeeplinkFailure(error)
                }
            } else {
                val error = TinkoffPayWidgetError(
                    traceId,
                    "isDeepLinkSupported -> false"
                )
                DeeplinkFailure(error)
            }
        } else {
            val error = TinkoffPayWidgetError(
                traceId,
                "not valid content($paymentAction)"
            )
            DeeplinkFailure(error)
        }
    } else {
        DeeplinkFailure(exception)
    }.let { eventToSend ->
        handler.events.emit(eventToSend)
    }
}
