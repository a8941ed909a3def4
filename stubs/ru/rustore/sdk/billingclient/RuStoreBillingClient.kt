// Stand-in for the RuStore billing client SDK (ru.rustore.sdk:billingclient), not served by the
// registries. No network and no RuStore app: it answers unpaid. The purchases list is empty, a
// purchase attempt ends Cancelled, and products come from the catalogue the stand-in holds
// (RuStoreBillingStandIn). Only a test's own call on RuStoreBillingStandIn records a PAID purchase.
package ru.rustore.sdk.billingclient

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ru.rustore.sdk.billingclient.model.product.Product
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task
import java.util.Date
import java.util.UUID

interface RuStoreBillingClient {
    val products: ProductsUseCase
    val purchases: PurchasesUseCase

    /** Passes an intent that may carry the payment return deeplink to the client. */
    fun onNewIntent(intent: Intent?)

    companion object {
        /** Purchases need the RuStore app: Available when it is installed, else Unavailable. */
        @JvmStatic
        fun checkPurchasesAvailability(context: Context): Task<FeatureAvailabilityResult> = Task.of {
            val installed = listOf("ru.vk.store", "ru.vk.store.qa").any { pkg ->
                try {
                    context.packageManager.getPackageInfo(pkg, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
            if (installed) FeatureAvailabilityResult.Available
            else FeatureAvailabilityResult.Unavailable(RuStoreNotInstalledException())
        }
    }
}

object RuStoreBillingClientFactory {
    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context,
        consoleApplicationId: String,
        deeplinkScheme: String,
        debugLogs: Boolean = false,
    ): RuStoreBillingClient = StandInClient(consoleApplicationId, deeplinkScheme)
}

/**
 * The stand-in's store: a product catalogue (prices in kopecks) and the purchases made so far.
 * Tests may change it; the app never does.
 */
object RuStoreBillingStandIn {
    /** Catalogue entries named by the app's product ids, as set up in the RuStore console. */
    val catalogue: MutableMap<String, Product> = linkedMapOf(
        "premium_190" to Product("premium_190", 19000, "190 ₽", "RUB", "Premium"),
        "remove_ads_590" to Product("remove_ads_590", 59000, "590 ₽", "RUB", "Remove ads"),
    )

    val purchases: MutableList<Purchase> = mutableListOf()

    /** When true (set by a test), the next purchase attempt is paid; otherwise it ends cancelled. */
    @Volatile
    var payNextPurchase: Boolean = false

    /** Records a purchase of productId in the given state (a test call). */
    fun addPurchase(productId: String, state: PurchaseState = PurchaseState.PAID): Purchase {
        val purchase = Purchase(
            purchaseId = UUID.randomUUID().toString(),
            productId = productId,
            invoiceId = UUID.randomUUID().toString(),
            orderId = null,
            purchaseTime = Date(),
            amount = catalogue[productId]?.price,
            currency = catalogue[productId]?.currency,
            quantity = 1,
            purchaseState = state,
            developerPayload = null,
        )
        synchronized(purchases) { purchases += purchase }
        return purchase
    }

    /** Return deeplinks of the client's scheme that the app handed to the client, in order. */
    val returnDeeplinks: MutableList<Uri> = mutableListOf()

    fun reset() {
        synchronized(purchases) { purchases.clear() }
        returnDeeplinks.clear()
        payNextPurchase = false
    }
}

private class StandInClient(
    val consoleApplicationId: String,
    val deeplinkScheme: String,
) : RuStoreBillingClient {
    override val products = object : ProductsUseCase {
        override fun getProducts(productIds: List<String>): Task<List<Product>> = Task.of {
            productIds.mapNotNull { RuStoreBillingStandIn.catalogue[it] }
        }
    }

    override val purchases = object : PurchasesUseCase {
        override fun getPurchases(): Task<List<Purchase>> = Task.of {
            synchronized(RuStoreBillingStandIn.purchases) { RuStoreBillingStandIn.purchases.toList() }
        }

        override fun purchaseProduct(
            productId: String,
            orderId: String?,
            quantity: Int?,
            developerPayload: String?,
        ): Task<PaymentResult> = Task.of {
            val product = requireNotNull(RuStoreBillingStandIn.catalogue[productId]) { "Unknown product $productId" }
            if (RuStoreBillingStandIn.payNextPurchase) {
                RuStoreBillingStandIn.payNextPurchase = false
                val purchase = RuStoreBillingStandIn.addPurchase(product.productId, PurchaseState.PAID)
                PaymentResult.Success(orderId, purchase.purchaseId!!, product.productId, purchase.invoiceId!!, sandbox = true)
            } else {
                PaymentResult.Cancelled(purchaseId = null, sandbox = false)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // The pay sheet would resume on its return deeplink; the stand-in opens none and only
        // keeps the link.
        val link = intent?.data ?: return
        if (link.scheme == deeplinkScheme) RuStoreBillingStandIn.returnDeeplinks += link
    }
}
