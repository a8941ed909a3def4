package repository

/**
 * Gives the version of the store app installed on the device (PurchaseInfoLoader).
 */
interface StoreVersionRepository {
    suspend fun getStoreVersion(): Any?
}
