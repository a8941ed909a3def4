/*
 * Holds the collaborators for subscription network calls and builds its logger once at
 * construction, tagged "SubscriptionsNetworkClientImpl".
 */
package app.subscriptions

import app.adapters.ColorMatrixUtils
import app.factory.ItemFactory
import app.media.codec.Logger2
import invoice.NetworkClient

class SubscriptionsNetworkClient(
    val subscriptionsUrlPathProvider: ColorMatrixUtils,
    val networkClient: NetworkClient,
    val json: Json,
    loggerFactory: ItemFactory
) {
    val logger: Logger2 = loggerFactory.create("SubscriptionsNetworkClientImpl")
}
