/*
 * Turns a successful purchase history response into BillingInfo entries keyed by product id. It
 * asks the update policy which entries need updating, then either hands them all straight to m_2.a
 * or starts a product details query. That query's f_2 callback carries an h_2 that makes the same
 * m_2.a call later. Each branch that starts no query calls a.f.onUpdateFinished(), and a.e.a(a)
 * runs last on every path.
 */
package io.appmetrica.analytics.billingv6.impl

import app.callback.r_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

class g_2(
    @JvmField val a: i,
    @JvmField val b: BillingResult,
    @JvmField val c: List<PurchaseHistoryRecord>?,
) : SafeRunnable() {
    override fun runSafety() {
        // Response code 0 is the billing library's OK; any other code, or a null list, skips
        // straight to onUpdateFinished().
        if (b.responseCode == 0 && c != null) {
            val purchases = LinkedHashMap<String, BillingInfo>()
            for (purchase in c) {
                for (productId in purchase.products) {
                    // a.d maps "inapp" to INAPP, "subs" to SUBS and anything else to UNKNOWN.
                    val info = BillingInfo(
                        if (a.d == "inapp") ProductType.INAPP
                        else if (a.d == "subs") ProductType.SUBS
                        else ProductType.UNKNOWN,
                        productId,
                        purchase.purchaseToken,
                        purchase.purchaseTime,
                        0
                    )
                    // Keyed by product id, so a product seen in two records keeps only the later
                    // record's token and time.
                    purchases.put(info.productId, info)
                }
            }

            val shouldUpdateBillingInfoMap = a.c.updatePolicy.getBillingInfoToUpdate(
                a.a, purchases,
                a.c.billingInfoManager
            )
            // Empty means nothing needs product details, so the full map and the empty map go to
            // m_2.a directly.
            if (shouldUpdateBillingInfoMap.isEmpty()) {
                m_2.a(
                    purchases, shouldUpdateBillingInfoMap, a.d,
                    a.c.billingInfoManager
                )
                a.f.onUpdateFinished()
            } else {
                val updatedProducts: Iterable<String> = r_2.C0(shouldUpdateBillingInfoMap.keys)

                val billingInfoUpdateCallback = h_2(
                    purchases, shouldUpdateBillingInfoMap, a
                )

                val billingClientCallback = f_2(
                    a.d, a.b, a.c,
                    billingInfoUpdateCallback, c, a.e, a.f
                )
                // keep the product details listener registered until the query answers
                a.e.b.add(billingClientCallback)
                // When the client is not ready no query is sent; the callback goes to a.e.a
                // instead and the update finishes here.
                if (a.b.isReady) {
                    a.b.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                updatedProducts.map { productId: String ->
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(a.d)
                                        .build()
                                }
                            )
                            .build(),
                        billingClientCallback
                    )
                } else {
                    a.e.a(billingClientCallback)
                    a.f.onUpdateFinished()
                }
            }
        } else {
            a.f.onUpdateFinished()
        }

        // the purchase history listener itself is no longer needed
        a.e.a(a)
    }
}
