/*
 * Sends a change-payment-method request for one subscription id through
 * SubscriptionsNetworkClient. The id is logged before dispatch and again inside the block, using
 * the client's own logger and networkClient.
 */
package app.subscriptions2

import app.adapter.DispatchAdapter
import app.coroutines.runCatchingOn
import app.factory.ItemFactory
import app.media.codec.Logger2
import app.payment.model.ServiceKind
import app.subscriptions.DeeplinkLogMessage
import app.subscriptions.SubscriptionsNetworkClient
import app.tracing.b3.ReducerFunction
import app.ui.CompatHelper

class SubscriptionsInteractorImpl(
    private val api: SubscriptionsNetworkClient,
    logFactory: ItemFactory
) {

    /**
     * Logger is created once per instance under this class's tag.
     */
    private val logger: Logger2 = logFactory.create("SubscriptionsInteractorImpl")

    suspend fun changePaymentMethod(id: String): Result<Any?> {
        CompatHelper.log(logger, DeeplinkLogMessage(id, 7))
        // The request runs on the given dispatcher; its outcome is wrapped in a Result.
        return runCatchingOn({
            CompatHelper.log(api.logger, DeeplinkLogMessage(id, 0))
            // For id "42" the path becomes gmarkt/v1/subscriptions/42:changePaymentMethod, with
            // the id inserted as given.
            val path = "gmarkt/v1/subscriptions/" + id + ":changePaymentMethod"
            api.networkClient.request(path, ServiceKind.SUBSCRIPTIONS, "", DispatchAdapter(1, api))
        }, ReducerFunction.dispatcher)
    }
}
