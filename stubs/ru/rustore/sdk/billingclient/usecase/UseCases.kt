// Stand-in for the RuStore billing client use cases (ru.rustore.sdk:billingclient), not served by
// the registries. Implemented in RuStoreBillingClient.kt.
package ru.rustore.sdk.billingclient.usecase

import ru.rustore.sdk.billingclient.model.product.Product
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.core.tasks.Task

interface ProductsUseCase {
    fun getProducts(productIds: List<String>): Task<List<Product>>
}

interface PurchasesUseCase {
    fun getPurchases(): Task<List<Purchase>>

    fun purchaseProduct(
        productId: String,
        orderId: String? = null,
        quantity: Int? = null,
        developerPayload: String? = null,
    ): Task<PaymentResult>
}
