/*
 * Fetches purchases: fetchPurchases logs a fixed message, then hands the network client's
 * getPurchases and the CompatHelper purchases reference to requestAndMap, returning its Result of
 * StatsProvider items.
 */
package app.purchases

import app.dispatch.ConstantSupplier
import app.factory.ItemFactory
import app.logging.recordMessageChecked
import app.media.codec.Logger2
import app.network.requestAndMap
import app.purchase2.PurchasesNetworkClient

class PurchasesInteractor(private val purchasesNetworkClient: PurchasesNetworkClient, loggerFactory: ItemFactory) {
    private val logger: Logger2
    init {
        logger = loggerFactory.create("PurchasesInteractorImpl")
    }

    suspend fun fetchPurchases(): Result<List<StatsProvider>> {
        logger.recordMessageChecked(ConstantSupplier.GET_PURCHASES)
        return requestAndMap(purchasesNetworkClient::getPurchases, PurchasesPropertyRef.INSTANCE_REF)
    }
}
