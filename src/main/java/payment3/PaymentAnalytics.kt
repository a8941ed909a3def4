/*
 * Sends a payment event to the analytics reporter under the app's package name, adding a sandbox
 * flag read from the stored pay info.
 */
package payment3

import analytics.AnalyticsReporter
import android.content.Context
import com.google.android.gms.internal.measurement.c4_2
import payinfo.PayInfoRepository

internal class PaymentAnalytics(
    private val payInfoRepository: PayInfoRepository,
    private val context: Context
) {
    fun logEvent(event: c4_2) {
        val payInfoStore = payInfoRepository.payInfoStore
        // The read is done under the store's lock, and missing pay info counts as not sandbox.
        val payInfo = synchronized(payInfoStore) { payInfoStore.payInfo }
        val suffix = if (payInfo?.isSandbox == true) "1" else "0"
        // The right-hand map wins in map addition, so this sandbox entry replaces any the event
        // supplies.
        val params = event.r() + mapOf("sandbox" to suffix)

        AnalyticsReporter.report(context, context.packageName, event.s(), params)
    }
}
