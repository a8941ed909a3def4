package app.billing

import app.invoice.flow.DeferredAction
import availability.FeatureAvailability
import availability.FeatureAvailable
import com.yandex.mobile.ads.common.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.payment2.WelritecEnvironment
import purchases.PurchasesRequest
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import tasks.SuccessListener
import tasks.TaskCallbacks
import tasks.TaskCompletion
import tasks.TaskCoroutine
import utils.logEvent

// kind 0 reacts to the availability check, any other kind to the loaded purchases
class PurchasesListener(
    val manager: PaymentDeeplinkHandler,
    val kind: Int
) : SuccessListener {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val availability = result as FeatureAvailability
                // Purchases are loaded only when billing reports the feature available; any other
                // result does nothing.
                if (availability is FeatureAvailable) {
                    val environment = manager.welritecConfig.purchases as WelritecEnvironment
                    val request = PurchasesRequest(environment, null)
                    // SupervisorJob keeps one failing child from cancelling the rest of this
                    // scope.
                    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                    val completion = TaskCompletion()
                    val task = TaskCallbacks(completion, DeferredAction(18, scope))
                    scope.launch(block = TaskCoroutine(completion, request, null))
                    // The loaded list returns to a kind 1 listener; failures go to SdkDelegate(0),
                    // which prints them.
                    task.addListeners(PurchasesListener(manager, 1), null)
                    task.addListeners(null, SdkDelegate(0))
                }
            }

            else -> {
                val purchases = result as List<*>
                val empty = purchases.isEmpty()
                val prefs = manager.prefs
                // Only an empty list on a premium install starts ads here; a non-empty list with
                // nothing paid also clears premium but skips this.
                if (empty && prefs.isPremium) {
                    prefs.isPremium = false

                    MobileAds.initialize(manager.appContext, SdkDelegate(1))
                }
                // isPremium is rewritten on every pass: the first PAID or CONFIRMED purchase
                // leaves it true and stops the loop, otherwise the last purchase leaves it false.
                for (purchase in purchases as List<Purchase>) {
                    val paid = listOf(PurchaseState.PAID, PurchaseState.CONFIRMED).contains(purchase.purchaseState)
                    prefs.isPremium = paid
                    if (paid) {
                        logEvent("remove_ads")
                        break
                    }
                }
            }
        }
    }
}
