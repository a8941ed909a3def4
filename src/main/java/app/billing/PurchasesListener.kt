/*
 * Checks whether purchases are available and then matches the premium flag to the loaded
 * purchases. A kind 0 listener receives an Available result, requests the purchases and attaches a
 * kind 1 listener to handle them. Premium ends true if any purchase is paid or confirmed, and
 * otherwise takes the value from the last purchase checked.
 */
package app.billing

import app.analytics.AnalyticsHolder
import com.yandex.mobile.ads.common.MobileAds
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.OnSuccessListener

// kind 0 reacts to the availability check, any other kind to the loaded purchases
class PurchasesListener(
    val manager: PaymentDeeplinkHandler,
    val kind: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val availability = result as FeatureAvailabilityResult
                if (availability is FeatureAvailabilityResult.Available) {
                    manager.client.purchases.getPurchases()
                        .addOnSuccessListener(PurchasesListener(manager, 1))
                        .addOnFailureListener(SdkDelegate(0))
                }
            }

            else -> {
                val purchases = result as List<*>
                val empty = purchases.isEmpty()
                val prefs = manager.prefs
                // An empty list clears premium only when it was set. In that case ads are then
                // initialised.
                if (empty && prefs.isPremium) {
                    prefs.isPremium = false

                    MobileAds.initialize(manager.appContext, SdkDelegate(1))
                }
                for (purchase in purchases as List<Purchase>) {
                    // Example: a non-paid state then PAID sets premium false, then true, and
                    // stops.
                    val paid = listOf(PurchaseState.PAID, PurchaseState.CONFIRMED).contains(purchase.purchaseState)
                    prefs.isPremium = paid
                    if (paid) {
                        AnalyticsHolder.getAnalytics().logEvent("remove_ads")
                        break
                    }
                }
            }
        }
    }
}
