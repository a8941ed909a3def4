// Stand-in for the RuStore billing client product model (ru.rustore.sdk:billingclient), not served
// by the registries.
package ru.rustore.sdk.billingclient.model.product

/** A product of the app in the RuStore console; price is in minor units (kopecks). */
data class Product(
    val productId: String,
    val price: Int?,
    val priceLabel: String?,
    val currency: String?,
    val title: String?,
)
