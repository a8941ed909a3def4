/*
 * Maps an integer kind to a value. Kinds 0–10 and 24–28 return fixed strings, kinds 11–23 build a
 * fresh object on every call, and any other kind builds a new single-thread executor dispatcher.
 * Each instance is both a Kotlin Lambda and a Supplier, so it can be passed wherever either a
 * no-argument function or a supplier is expected. Callers normally use the shared companion
 * instances rather than constructing their own.
 */
package app.dispatch

import analytics.EventMapper
import analytics.MetricMapper
import app.coroutine.ExecutorDispatcher
import com.google.gson.k_2
import config.DefaultConfig
import functions.Supplier
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httputil.Durations
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import mappers.InvoiceMapper
import mappers.OrderMapper
import mappers.ProductMapper
import mappers.PurchaseMapper
import serialization.ErrorSerializer
import serialization.JsonSerializer
import serialization.RequestSerializer
import serialization.ResponseSerializer
import threads.NamedThreadFactory
import threads.ThreadingConfig

/** Fixed log messages and default instances; [kind] picks the value. */
class ConstantSupplier(
    arity: Int,
    val kind: Int
) : Lambda<Any>(arity), Supplier {

    /**
     * Delegates with arity 0 and kind 29, which no when branch names. So invoke falls to the else
     * branch and returns a new ExecutorDispatcher; the config argument is not read.
     */
    constructor(config: ThreadingConfig) : this(0, 29)

    /**
     * Strings are returned as literals, but each object kind constructs a new instance per call.
     * Calling HTTP_CLIENT twice therefore yields two separate clients, not a cached one.
     */
    override fun invoke(): Any {
        // Matching is on kind alone, so kinds outside 0–28 (negative ones included) all take the
        // else branch.
        return when (kind) {
            0 -> "closeRequested"
            1 -> "updateDetails"
            2 -> "fetchAllInvoiceDetails() updating..."
            3 -> "fetchAllInvoiceDetails() completed"
            4 -> "fetchAllInvoiceDetails() not changed"
            5 -> "fetchAllInvoiceDetails() failure"
            6 -> "fetchInvoiceDetails() updating..."
            7 -> "fetchInvoiceDetails() completed"
            8 -> "fetchInvoiceDetails() not changed"
            9 -> "confirmPayment() start..."
            10 -> "confirmPayment() finished!"
            11 -> JsonSerializer()
            12 -> DefaultConfig()
            13 -> InvoiceMapper()
            14 -> PurchaseMapper()
            15 -> k_2().a()
            16 -> ProductMapper()
            17 -> {
                val builder = HttpClientBuilder()
                with(builder) {
                    // All three timeouts are set from the same 10-second duration via
                    // Durations.toMillis. They are assigned before HttpClient(builder) runs so the
                    // client is created with them.
                    readTimeoutMillis = Durations.toMillis(10, TimeUnit.SECONDS)
                    writeTimeoutMillis = Durations.toMillis(10, TimeUnit.SECONDS)
                    connectTimeoutMillis = Durations.toMillis(10, TimeUnit.SECONDS)
                }
                HttpClient(builder)
            }
            18 -> OrderMapper()
            19 -> RequestSerializer()
            20 -> EventMapper()
            21 -> MetricMapper()
            22 -> ResponseSerializer()
            23 -> ErrorSerializer()
            24 -> "Библиотека находится в неконсистентном состоянии"
            // Kinds 25 and 26 return the same text, so UPDATE_ACTION and UPDATE_ACTION_ALT give
            // equal strings.
            25 -> "updateAction"
            26 -> "updateAction"
            27 -> "init"
            28 -> "getPurchases"
            else -> ExecutorDispatcher(Executors.newSingleThreadExecutor(NamedThreadFactory(0)))
        }
    }

    /**
     * Holds one shared instance for each kind from 0 to 28, all with arity 0. Kind 29 has no entry
     * here and is reached only through the secondary constructor.
     */
    companion object {
        @JvmField val CLOSE_REQUESTED = ConstantSupplier(0, 0)
        @JvmField val UPDATE_DETAILS = ConstantSupplier(0, 1)
        @JvmField val FETCH_ALL_INVOICE_DETAILS_UPDATING = ConstantSupplier(0, 2)
        @JvmField val FETCH_ALL_INVOICE_DETAILS_COMPLETED = ConstantSupplier(0, 3)
        @JvmField val FETCH_ALL_INVOICE_DETAILS_NOT_CHANGED = ConstantSupplier(0, 4)
        @JvmField val FETCH_ALL_INVOICE_DETAILS_FAILURE = ConstantSupplier(0, 5)
        @JvmField val FETCH_INVOICE_DETAILS_UPDATING = ConstantSupplier(0, 6)
        @JvmField val FETCH_INVOICE_DETAILS_COMPLETED = ConstantSupplier(0, 7)
        @JvmField val FETCH_INVOICE_DETAILS_NOT_CHANGED = ConstantSupplier(0, 8)
        @JvmField val CONFIRM_PAYMENT_START = ConstantSupplier(0, 9)
        @JvmField val CONFIRM_PAYMENT_FINISHED = ConstantSupplier(0, 10)
        @JvmField val JSON_SERIALIZER = ConstantSupplier(0, 11)
        @JvmField val DEFAULT_CONFIG = ConstantSupplier(0, 12)
        @JvmField val INVOICE_MAPPER = ConstantSupplier(0, 13)
        @JvmField val PURCHASE_MAPPER = ConstantSupplier(0, 14)
        @JvmField val GSON_ADAPTER = ConstantSupplier(0, 15)
        @JvmField val PRODUCT_MAPPER = ConstantSupplier(0, 16)
        @JvmField val HTTP_CLIENT = ConstantSupplier(0, 17)
        @JvmField val ORDER_MAPPER = ConstantSupplier(0, 18)
        @JvmField val REQUEST_SERIALIZER = ConstantSupplier(0, 19)
        @JvmField val EVENT_MAPPER = ConstantSupplier(0, 20)
        @JvmField val METRIC_MAPPER = ConstantSupplier(0, 21)
        @JvmField val RESPONSE_SERIALIZER = ConstantSupplier(0, 22)
        @JvmField val ERROR_SERIALIZER = ConstantSupplier(0, 23)
        @JvmField val LIBRARY_INCONSISTENT_STATE_MESSAGE = ConstantSupplier(0, 24)
        @JvmField val UPDATE_ACTION = ConstantSupplier(0, 25)
        @JvmField val UPDATE_ACTION_ALT = ConstantSupplier(0, 26)
        @JvmField val INIT = ConstantSupplier(0, 27)
        @JvmField val GET_PURCHASES = ConstantSupplier(0, 28)
    }
}
