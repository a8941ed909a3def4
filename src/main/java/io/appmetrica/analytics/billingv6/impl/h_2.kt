/*
 * Defers one m_2.a call until invoked, then passes the stored purchases map, the entries to
 * update, c.d and c.c.billingInfoManager, returning Unit.
 */
package io.appmetrica.analytics.billingv6.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import kotlin.jvm.internal.Lambda

class h_2(
    a: LinkedHashMap<String, BillingInfo>,
    @JvmField val b: Map<String, BillingInfo>,
    @JvmField val c: i
) : Lambda<Unit>(0), () -> Unit {
    @JvmField
    val a: Map<String, BillingInfo> = a

    override fun invoke() {
        m_2.a(
            a, b, c.d,
            c.c.billingInfoManager
        )
    }
}
