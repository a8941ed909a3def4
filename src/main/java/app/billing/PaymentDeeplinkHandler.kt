package app.billing

import android.content.Context
import android.content.Intent

import renmero.prefs.PrefApp

import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R

import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory

class PaymentDeeplinkHandler(
    val appContext: App,
    val prefs: PrefApp
)
{
    val client: RuStoreBillingClient

    val context: Context get() = appContext

    init {
        val rustoreId = appContext.resources.getString(R.string.rustore_id)
        val billingDeepLinkScheme = appContext.resources.getString(R.string.billing_deeplink_scheme)
        // The billing client stores its sdk info (name ru.rustore.sdk:billingclient) itself.
        client = RuStoreBillingClientFactory.create(appContext, rustoreId, billingDeepLinkScheme, false)
    }

    /**
     * Hands an intent that may carry the payment return deeplink to the billing client; other
     * intents are ignored by it.
     */
    fun handle(intent: Intent?) {
        client.onNewIntent(intent)
    }
}
