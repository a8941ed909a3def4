package app.garbebex.core

import accessibility.ViewCommand
import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.m1_2
import binding.Binding
import client.ServiceClient
import com.easy.apps.garbebex.R
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.rd_2
import com.google.android.gms.tasks.Task
import common.IdlePool
import common.LogChannel
import component.ContextComponent
import component.RuntimeComponent
import connection.ConnectionListener
import container.StockExtractor
import crash.LifecycleObserver
import crash.ScanResult
import crash.UncaughtCrashJob
import defaults.FallbackSettingsTransform
import diagnostics.ToastHelper
import dialog.DialogCallback
import extractors.ContainerExtractor
import extractors.ExtractorSet
import extractors.OperationType
import app.flow.MutableStateFlowHolder
import app.flow.StateFlowFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import mapping.MapOptions
import mapping.MapResult
import mapping.MapSource
import measurement.AnalyticsRuntime
import measurement.ConsentFormat
import measurement.ConsentSetting
import measurement.DirectoryScanner
import measurement.EditImgAdjustFragment
import measurement.EventForwarder
import measurement.EventRecorder
import measurement.Registry
import media.MediaScanner
import menu.MenuModel
import offset.FixedShift
import offset.Node
import offset.OffsetNode
import offset.Shift
import offset.TerminalNode
import org.json.JSONException
import org.json.JSONObject
import permissions.PermissionBinding
import scheduling.JobRunner
import app.media.SelectionHolder
import settings.SettingsData
import settings.SettingsTransform
import stream.InsertionPointExtractor
import tasks.TaskContinuation
import analytics.RegistryParams
import time.TimeSource
import app.task.ValueCollector
import versioned.SettingsV3Transform

/**
 * Roles of DelegatingHandler that serve library internals only (Crashlytics uncaught-exception
 * handling and settings JSON, Google Analytics measurement logging and deep-link storage, media3
 * extractor factory, Room invalidation counters, DrawerLayout accessibility, GMS connection
 * callbacks). Moved out of DelegatingHandler.kt; this file is not in the build.
 */
class DelegatingHandlerLibraryKinds : ViewCommand, DialogCallback, OperationType, ConnectionListener {
    val type: Int
    var target: Any? = null

    /**
     * The fixed type codes come from these constructors: 9, 10, 11, 14, 15, 19 and 24.
     * logInternalEvent relies on 10 meaning an EventRecorder target.
     */
    constructor(scanner: DirectoryScanner) {
        this.type = 9
        this.target = scanner
    }
    constructor(recorder: EventRecorder) {
        this.type = 10
        this.target = recorder
    }
    constructor(forwarder: EventForwarder) {
        this.type = 11
        this.target = forwarder
    }
    constructor(context: Context) {
        this.type = 24
        this.target = ContextComponent(context)
    }
    /**
     * flag only selects this overload. Any type other than 17, 18 or 23 gets a PermissionBinding.
     */
    constructor(type: Int, flag: Byte) {
        this.type = type
        when (type) {
            17 -> {
                val unit = TimeUnit.MINUTES
                target = IdlePool(JobRunner.instance, unit)
            }
            // wrap negates this amount, so a shift of 1 becomes an offset of -1.
            18 -> target = FixedShift(1)
            23 -> target = ExtractorSet()
            else -> target = PermissionBinding(6, PermissionNames)
        }
    }
    constructor(text: EditText) {
        this.type = 14
        this.target = RegistryParams(text)
    }
    /**
     * Only the UUID is kept; version, data and keyIds are dropped.
     */
    constructor(uuid: UUID, version: Int, data: ByteArray, keyIds: Array<UUID>) {
        this.type = 19
        this.target = uuid
    }
    /**
     * There is one counter per table index, all starting at zero, and markChanged increments them.
     */
    constructor(size: Int) {
        this.type = 15
        this.target = StateFlowFactory.create(IntArray(size))
    }
    fun wrap(node: Node): Node {
        // Terminal nodes are returned as they are; every other node is offset by the negated
        // shift.
        return if (node !is TerminalNode) OffsetNode(-(target as Shift).amount(), node) else node
    }
    override fun createExtractors(): Array<ContainerExtractor> {
        return withCustomExtractor((target as ExtractorSet).createExtractors())
    }
    /**
     * uri and headers are ignored, so this gives the same list as createExtractors.
     */
    override fun createExtractorsFor(uri: Uri, headers: Map<String, List<String>>): Array<ContainerExtractor> {
        return withCustomExtractor((target as ExtractorSet).createExtractors())
    }
    // Only an empty source map is accepted
    fun toMapResult(): MapResult {
        val entries = (target as MapSource).entries()
        val options = MapOptions()
        val result = MapResult()
        if (!entries.isEmpty()) {
            throw IllegalArgumentException()
        }
        result.entries = entries
        result.options = options
        return result
    }
    /**
     * The return type is Nothing, so this only ends by cancellation or exception.
     */
    suspend fun collectInto(collector: ValueCollector): Nothing {
        (target as MutableStateFlowHolder).collect(collector)
    }
    // Atomically bumps the counter of every changed table
    fun markChanged(tableIds: Set<Int>) {
        // An empty set changes no counter, so no new array is published.
        if (tableIds.isEmpty()) {
            return
        }
        var flow: MutableStateFlowHolder
        var current: Any?
        var updated: IntArray
        // This is a compare-and-set retry loop that rebuilds the copy from the latest array. A
        // concurrent update causes a retry instead of being overwritten. For example, [0,2,5] with
        // {1,2} becomes [0,3,6].
        do {
            flow = target as MutableStateFlowHolder
            current = flow.value
            val counts = current as IntArray
            val length = counts.size
            updated = IntArray(length)
            for (index in 0 until length) {
                // Ids outside 0 until size are ignored.
                updated[index] = if (tableIds.contains(index)) counts[index] + 1 else counts[index]
            }
        } while (!flow.compareAndSet(current, updated))
    }
    override fun perform(view: View): Boolean {
        val drawer = target as DrawerLayout
        if (DrawerLayout.m(view) && drawer.h(view) != 2) {
            drawer.c(view, true)
            return true
        }
        return false
    }
    fun handleUncaughtException(settingsProvider: lg_2, thread: Thread, e: Throwable) {
        val controller = target as ScanResult
        // Locking on the ScanResult handles concurrent uncaught exceptions one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ToastHelper.markCrashStart()
            val timeMillis = System.currentTimeMillis()
            val worker = controller.workerHolder.worker
            val job = UncaughtCrashJob(controller, timeMillis, e, thread, settingsProvider)
            // The job is chained under worker.lock so it runs after all work already queued. This
            // also keeps tail consistent with concurrent enqueues.
            val task: Task<*> = synchronized(worker.lock) {
                worker.tail = worker.tail.continueWithTask(worker.executor, TaskContinuation(29, job))
                worker.tail
            }
            // This blocks the crashing thread until the job ends. Timeouts and failures are only
            // logged, so the handler always returns.
            try {
                LifecycleObserver.awaitTask(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (failure: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure)
            }
        }
    }
    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): SettingsData {
        // A missing or non-integer "settings_version" throws JSONException.
        val version: Int = jsonObject.getInt("settings_version")
        val transform: SettingsTransform
        // Any version other than 3, including newer ones, falls back to default values instead of
        // failing.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.",
                null
            )
            transform = FallbackSettingsTransform()
        } else {
            transform = SettingsV3Transform()
        }
        // target may be null here.
        return transform.fromJson(target as TimeSource?, jsonObject)
    }
    override fun onCreate(bundle: Bundle?) {
        (this.target as ServiceClient).handleConnected()
    }
    fun onTextChanged(level: Int, message: String, args: List<Any?>, serviceVariant: Boolean, plainVariant: Boolean) {
        // level is 1-based: 1 is debug, 2 error, 4 verbose, 5 warning, and anything else,
        // including 3, is info.
        val code = level - 1
        val component: RuntimeComponent = target as DirectoryScanner
        val channel: LogChannel
        if (code != 0) {
            if (code != 1) {
                if (code != 3) {
                    if (code != 4) {
                        val logger = (component.host as AnalyticsRuntime).logger
                        AnalyticsRuntime.checkComponent(logger)
                        channel = logger.info
                    } else if (serviceVariant) {
                        val logger = (component.host as AnalyticsRuntime).logger
                        AnalyticsRuntime.checkComponent(logger)
                        channel = logger.serviceWarning
                    } else if (!plainVariant) {
                        val logger = (component.host as AnalyticsRuntime).logger
                        AnalyticsRuntime.checkComponent(logger)
                        channel = logger.altWarning
                    } else {
                        val logger = (component.host as AnalyticsRuntime).logger
                        AnalyticsRuntime.checkComponent(logger)
                        channel = logger.warning
                    }
                } else {
                    val logger = (component.host as AnalyticsRuntime).logger
                    AnalyticsRuntime.checkComponent(logger)
                    channel = logger.verbose
                }
            } else if (serviceVariant) {
                val logger = (component.host as AnalyticsRuntime).logger
                AnalyticsRuntime.checkComponent(logger)
                channel = logger.serviceError
            } else if (!plainVariant) {
                val logger = (component.host as AnalyticsRuntime).logger
                AnalyticsRuntime.checkComponent(logger)
                channel = logger.altError
            } else {
                val logger = (component.host as AnalyticsRuntime).logger
                AnalyticsRuntime.checkComponent(logger)
                channel = logger.error
            }
        } else {
            val logger = (component.host as AnalyticsRuntime).logger
            AnalyticsRuntime.checkComponent(logger)
            channel = logger.debug
        }
        val size = args.size
        // Only counts of 1, 2 or 3 pass arguments. With none or more than three, only the message
        // is written.
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.write(message)
                    return
                }
                channel.writeThree(message, args[0], args[1], args[2])
                return
            }
            // writeTwo takes the message last, unlike writeThree and writeOne's order of argument
            // then message.
            channel.writeTwo(args[0], args[1], message)
            return
        }
        channel.writeOne(args[0], message)
    }
    override fun onSuspended(cause: Int) {
        (this.target as ServiceClient).handleSuspended(cause)
    }
    fun logInternalEvent(appId: String?, bundle: Bundle, eventName: String?) {
        when (this.type) {
            10 -> {
                val empty = TextUtils.isEmpty(appId)
                val recorder = this.target as EventRecorder
                // Type 10 accepts only an empty appId and records it as "_err" with origin "auto";
                // a non-empty appId throws.
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val forwarder = this.target as EventForwarder
                // Without an app id the event is never forwarded; it is only logged, and only when
                // a runtime exists.
                if (empty) {
                    val runtime = forwarder.runtime
                    if (runtime != null) {
                        val logger = runtime.logger
                        AnalyticsRuntime.checkComponent(logger)
                        logger.error.writeOne(eventName, "AppId not known when logging event")
                    }
                } else {
                    forwarder.worker().enqueue(rd_2(this, appId, eventName, bundle))
                }
            }
        }
    }
    fun storeDeepLink(bundle: Bundle, source: String) {
        val runtime = this.target as AnalyticsRuntime
        val scheduler = runtime.scheduler
        AnalyticsRuntime.checkComponent(scheduler)
        // This must run on the scheduler's worker thread.
        scheduler.assertOnWorker()
        // A disabled runtime stores nothing.
        if (!runtime.isDisabled()) {
            val embeddedUri: String?
            if (bundle.isEmpty) {
                embeddedUri = null
            } else {
                var origin = source
                // An empty source falls back to the origin "auto".
                if (source.isEmpty()) {
                    origin = "auto"
                }
                val builder: Uri.Builder = Uri.Builder()
                builder.path(origin)
                // Each bundle key becomes a query parameter. For example, source "ads" with
                // {a="1"} gives "ads?a=1".
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                embeddedUri = builder.build().toString()
            }
            // An empty bundle yields null, so the previous link and timestamp stay in place.
            if (!TextUtils.isEmpty(embeddedUri)) {
                val store = runtime.store
                AnalyticsRuntime.checkStore(store)
                store.pendingLink.write(embeddedUri)
                val currentTimeMillis = System.currentTimeMillis()
                // isIntervalElapsed measures the link's age from this timestamp.
                store.linkTimestamp.write(currentTimeMillis)
            }
        }
    }
    // True once the stored link is older than the configured expiry
    fun isIntervalElapsed(): Boolean {
        // With no stored timestamp, the link never counts as expired.
        if (!this.hasStoredTimestamp()) {
            return false
        }
        val runtime = this.target as AnalyticsRuntime
        val currentTimeMillis = System.currentTimeMillis()
        val store = runtime.store
        AnalyticsRuntime.checkStore(store)
        val elapsed = currentTimeMillis - store.linkTimestamp.read()
        val expiry: EditImgAdjustFragment = Registry.linkExpiry
        // The comparison is strict. With expiry 1000, stored 5000 and now 6000, elapsed is 1000
        // and the result is false.
        return elapsed > runtime.config.longValue(null, expiry)
    }
    fun hasStoredTimestamp(): Boolean {
        val store = (target as AnalyticsRuntime).store
        AnalyticsRuntime.checkStore(store)
        // Zero or less means no link has been stored.
        return store.linkTimestamp.read() > 0L
    }
    companion object {
        // Drops the stock extractor and puts MediaScanner ahead of InsertionPointExtractor
        @JvmStatic
        fun withCustomExtractor(extractors: Array<ContainerExtractor>): Array<ContainerExtractor> {
            val list = ArrayList(extractors.asList())
            // Only the first StockExtractor is removed.
            var stockIndex = 0
            while (true) {
                if (stockIndex >= list.size) {
                    stockIndex = -1
                    break
                }
                if (StockExtractor::class.java.isInstance(list[stockIndex])) {
                    break
                }
                stockIndex++
            }
            if (stockIndex != -1) {
                list.removeAt(stockIndex)
            }
            var insertIndex = 0
            while (true) {
                if (insertIndex >= list.size) {
                    insertIndex = -1
                    break
                }
                if (InsertionPointExtractor::class.java.isInstance(list[insertIndex])) {
                    break
                }
                insertIndex++
            }
            // MediaScanner goes just before the first InsertionPointExtractor, or last if there is
            // none. For example, [Stock, A, Insertion] becomes [A, MediaScanner, Insertion].
            if (insertIndex != -1) {
                list.add(insertIndex, MediaScanner())
            } else {
                list.add(MediaScanner())
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun fromEncoded(encoded: String?): DelegatingHandler {
            // Only one-character strings are parsed; null, empty or longer ones give
            // UNINITIALIZED.
            val setting = if (!TextUtils.isEmpty(encoded) && encoded!!.length <= 1) {
                ConsentFormat.parse(encoded[0])
            } else {
                ConsentSetting.UNINITIALIZED
            }
            // Type 8 carries the consent setting as its target.
            return DelegatingHandler(8, setting)
        }
    }
}
