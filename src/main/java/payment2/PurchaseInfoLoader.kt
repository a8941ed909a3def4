/*
 * Loads pay information for a product: reads the store version first, then passes it with
 * forceReload and productId to the pay-info repository.
 */
package payment2

import repository.PayInfoRepository
import repository.StoreVersionRepository

internal class PurchaseInfoLoader(
    private val storeVersionRepository: StoreVersionRepository,
    private val payInfoRepository: PayInfoRepository
) {
    suspend fun fetchPayInfo(productId: String, forceReload: Boolean): Any? {
        val storeVer = storeVersionRepository.getStoreVersion()
        return payInfoRepository.load(storeVer, forceReload, productId)
    }
}
