package repository

/**
 * Loads a product's payment info for a store version, from cache unless forceReload (PurchaseInfoLoader).
 */
interface PayInfoRepository {
    suspend fun load(storeVersion: Any?, forceReload: Boolean, productId: String): Any?
}
