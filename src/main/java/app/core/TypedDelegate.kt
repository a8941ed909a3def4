/*
 * A single adapter class stands in for many unrelated callback and factory interfaces. Each
 * instance carries a numeric `kind` and an untyped `delegate`, and every method casts `delegate`
 * to the type it needs. A method therefore works only on an instance built with a matching
 * delegate; any other instance fails with ClassCastException. The main paths are parsing WebVTT
 * cue boxes from MP4 sample bytes, peeking box headers through a shared 12-byte buffer, sending
 * HTTP requests through a suspending call, and answering device-info queries with fallbacks to
 * defaults.
 */
package app.core

import actions.ViewAction
import ads.InterstitialController
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.o0_2
import androidx.appcompat.app.q0_2
import androidx.appcompat.widget.i3_2
import androidx.appcompat.widget.j1
import androidx.appcompat.widget.j2_2
import androidx.fragment.app.r_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import api.ApiConfig
import api.ApiRequest
import api.HttpMethod
import arrays.GrowableLongArray
import body.ByteBody
import calls.HttpCall
import com.google.android.gms.internal.ads.d6_2
import com.google.android.gms.internal.ads.rd_2
import com.google.android.gms.internal.ads.vn0
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.e_2
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import continuations.ResumeCallback
import cues.CueBuilder
import cues.SubtitleCue
import database.BoundQuery
import device.DeviceDefaults
import extractor.PeekableInput
import headers.HeadersBuilder
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpclient.HttpResponse
import httpclient.Pin
import httpclient.Pinner
import httputil.Checks
import listeners.FailureListener
import listeners.SuccessListener
import loaders.AndroidResourceLoader
import loaders.AssetFetcherFactory
import loaders.DataLoader
import loaders.DataLoaderFactory
import loaders.LoaderRegistry
import loaders.UriFetcherFactory
import loaders.UriLoader
import loaders.UrlCache
import loading.Completed
import loading.Idle
import loading.InProgress
import loading.LoadState
import loading.Stopped
import logging.EventLog
import media.ParsableBytes
import media.ResultConsumer
import media.Validation
import menu.ActionMenu
import menu.ActionMenuItem
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuInfo
import network.ApiResponse
import network.HttpClientFactory
import overrides.DeviceOverrides
import providers.ValueSource
import request.RequestBuilder
import snapshots.Snapshot
import sqlite.SqlProgram
import sqlite.SqlQuery
import store.ProductsPresenter
import subtitles.CueParser
import subtitles.ParseOptions
import subtitles.TimedCues
import threads.MainThread

import app.ui3.CallbackAdapter
import app.ui3.PagerController
import webvtt.WebvttText
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor `kind` is the only record of what `delegate` holds, and only `createLoader`
 * branches on it. Every other method trusts the caller to invoke it solely on instances whose
 * delegate has the expected type.
 */
class TypedDelegate(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) : j1, i3_2, ViewAction, DataLoaderFactory, AssetFetcherFactory, UriFetcherFactory, e_2, MenuCallback,
    InterstitialAdLoadListener, SuccessListener, FailureListener, SqlQuery, CueParser, DeviceOverrides, j2_2 {
    /**
     * Builds the HTTP client once, when the object is constructed, so all `sendRequest` calls
     * share its TLS and timeout setup unless a per-request timeout forces a derived client.
     */
    constructor(okHttpClientFactory: HttpClientFactory, config: ApiConfig) :
        this(11, createClient(okHttpClientFactory, config))
    constructor(overrides: DeviceOverrides) : this(26, overrides)
    /**
     * Only the fourth source is kept; the first three are accepted and dropped.
     */
    constructor(unused1: ValueSource, unused2: ValueSource, unused3: ValueSource, source: ValueSource) :
        this(23, source)
    /**
     * Chooses a default delegate from the index, so the same number serves as both `kind` and
     * selector. Indices without a listed case get an empty HashSet, and 19 gets null.
     */
    constructor(index: Int) : this(
        index,
        when (index) {
            24 -> ParsableBytes()
            7 -> UrlCache(500L)
            12 -> HashMap<Any, Any>()
            25 -> MutableStateFlow<LoadState>(Idle)
            // Twelve bytes hold an 8-byte box header plus one extra int, read in little-endian
            // order by the three header helpers below.
            1 -> ByteBuffer.wrap(ByteArray(12)).order(ByteOrder.LITTLE_ENDIAN)
            10 -> AtomicReference(Snapshot.EMPTY)
            19 -> null
            else -> HashSet<Any>()
        },
    )

    /**
     * The long array is copied into a growable list, so later changes to the caller's array do not
     * reach it.
     */
    constructor(ls: LongArray?) : this(15, createLongList(ls))
    constructor(workDatabase: WorkDatabase) : this(16, workDatabase)

    // Replaces the current state unless it already holds a higher level or has stopped.
    fun updateState(newState: LoadState) {
        (delegate as MutableStateFlow<LoadState>).update { current ->
            when (current) {
                is Completed, Idle -> newState
                is InProgress -> if (newState.level <= current.level) current else newState
                is Stopped -> current
            }
        }
    }

    override fun getAppName(): String {
        return (delegate as BoundQuery).sql
    }

    override fun openAssetLoader(manager: AssetManager?, path: String?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(manager, path, 1)
    }

    /**
     * Selection is allowed only when a listener is set on the navigation view and that listener
     * does not claim the item; with no listener the answer is false.
     */
    override fun canSelectItem(menu: ActionMenu?, item: MenuItem?): Boolean {
        val f1 = (delegate as BottomNavigationView).f
        return f1 != null && !f1.d(item)
    }

    override fun getOverrideValue(): String? {
        return (delegate as DeviceOverrides).getOverrideValue()
    }

    override fun e(menu: ActionMenu, item: ActionMenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun getLanguage(): String {
        // Each device getter prefers the override and falls back to the global defaults only when
        // the override returns null.
        return (delegate as DeviceOverrides).getLanguage() ?: DeviceDefaults.current.getLanguage()
    }

    override fun bindTo(program: SqlProgram) {
        val query = delegate as BoundQuery
        val length = query.bindingTypes.size
        // Binding indices are 1-based, as in SQLite, so slot 0 of each binding array is never
        // read. A type code outside 1–5 leaves that parameter unbound.
        for (i1 in 1 until length) {
            when (query.bindingTypes[i1]) {
                1 -> program.bindLong(i1, query.longBindings[i1])
                2 -> program.bindDouble(i1, query.doubleBindings[i1])
                3 -> program.bindString(i1, query.stringBindings[i1]!!)
                4 -> program.bindBlob(i1, query.blobBindings[i1]!!)
                5 -> program.bindNull(i1)
            }
        }
    }

    override fun openUriLoader(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 1)
    }

    /**
     * Cancels every pending popup callback, then, if `menu` is among the showing menus, schedules
     * a task 200 ms later keyed by `menu`. That key lets `e` cancel it if the item changes first.
     */
    override fun j(menu: ActionMenu, item: ActionMenuItem) {
        val popup = delegate as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val list = popup.showingMenus
        val index = list.indexOfFirst { (it as MenuInfo).menu === menu }
        if (index != -1) {
            // `next` is the menu shown after this one, or null when this menu is the last open
            // entry.
            val next = list.getOrNull(index + 1) as MenuInfo?

            popup.handler.postAtTime(
                rd_2(this, next, item, menu, 3, false),
                menu,
                SystemClock.uptimeMillis() + 200L,
            )
        }
    }

    override fun getSessionId(): String? {
        return (delegate as DeviceOverrides).getSessionId()
    }

    override fun advancePage(view: View): Boolean {
        // The target is the page after the one passed in, e.g. item 2 leads to item 3. The move
        // only happens when the pager's `s` flag is set, yet the method always reports true.
        val i1 = 1 + (view as ViewPager2).currentItem
        val controller = delegate as PagerController
        val viewPager2 = controller.pager as ViewPager2
        if (viewPager2.s) {
            viewPager2.f(i1, true)
        }
        return true
    }

    override fun getBrand(): String {
        return (delegate as DeviceOverrides).getBrand() ?: DeviceDefaults.current.getBrand()
    }

    override fun parseWebvttCues(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions?,
        output: ResultConsumer<TimedCues>,
    ) {
        val parsable = delegate as ParsableBytes
        // The limit is set to offset + length before the position moves to offset, so reads stay
        // inside the caller's slice.
        parsable.reset(data, offset + length)
        parsable.setPosition(offset)
        val list = ArrayList<SubtitleCue>()
        while (parsable.bytesLeft() > 0) {
            // Each top-level box needs at least its 8-byte size and type header; a shorter tail is
            // rejected instead of read past the slice.
            Validation.checkInput("Incomplete Mp4Webvtt Top Level box header found.", parsable.bytesLeft() >= 8)
            val boxSize = parsable.readInt()
            // "vttc" cue box
            if (parsable.readInt() == 1987343459) {
                // `remaining` counts the bytes left for child boxes. For a 24-byte box, 16 remain;
                // a 16-byte child consumes 8 for its header and 8 of payload, leaving 0.
                var remaining = boxSize - 8
                var charSequence: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remaining > 0) {
                    Validation.checkInput("Incomplete vtt cue box header found.", remaining >= 8)
                    val size = parsable.readInt()
                    val type = parsable.readInt()
                    remaining -= 8
                    val payloadSize = size - 8
                    // The payload is decoded as UTF-8 before the position is skipped, so every
                    // child box is consumed whether its type is used or not.
                    val payload = String(parsable.data, parsable.position, payloadSize, StandardCharsets.UTF_8)
                    parsable.skipBytes(payloadSize)
                    remaining -= payloadSize
                    if (type == 1937011815) {
                        // "sttg": cue settings
                        val settings = d6_2()
                        WebvttText.parseCueSettings(payload, settings)
                        cueBuilder = settings.a()
                    } else if (type == 1885436268) {
                        // "payl": cue text
                        charSequence = WebvttText.parseCueText(
                            null,
                            payload.trim { it <= ' ' },
                            emptyList(),
                        )
                    }
                }
                // A cue box without text still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = ""
                }
                // When a settings box was seen, its builder keeps the parsed position and
                // alignment and only gets its text set. Otherwise a default settings object
                // supplies the builder.
                val cue = if (cueBuilder != null) {
                    cueBuilder.text = charSequence
                    cueBuilder.bitmap = null
                    cueBuilder.build()
                } else {
                    val settings = d6_2()
                    settings.c = charSequence
                    settings.a().build()
                }
                list.add(cue)
            } else {
                // Boxes other than cue boxes are skipped whole, using their declared size minus
                // the header already read.
                parsable.skipBytes(boxSize - 8)
            }
        }
        // All cues parsed from this slice are delivered together as one result.
        output.accept(TimedCues(list, -9223372036854775807L, -9223372036854775807L))
    }

    override fun getModel(): String {
        return (delegate as DeviceOverrides).getModel() ?: DeviceDefaults.current.getModel()
    }

    override fun onAdFailedToLoad(p0: AdRequestError) {
        (delegate as InterstitialController).isLoading = false
        // Failure only clears the loading flag and prints the error; nothing retries the load
        // here.
        Exception(p0.description).printStackTrace()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val controller = delegate as InterstitialController
        // The loaded ad is stored and the flag cleared before the event listener is attached, so
        // listener callbacks see a consistent controller.
        controller.ad = ad
        controller.isLoading = false
        ad.setAdEventListener(CallbackAdapter(16, controller))
    }

    override fun onFailure(throwable: Throwable) {
        // Both product callbacks hand their work to the main thread, since the presenter is
        // touched from there.
        MainThread.handler.post(o0_2(10, delegate as ProductsPresenter))
        EventLog.report("get_product_failed: " + throwable.message)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Forwards the click to the menu builder reached through the delegate's `f.b`, using 0 as
        // the flags argument.
        val menuBuilder = (delegate as q0_2).f.b
        return menuBuilder.onMenuItemSelected(0, item)
    }

    override fun onSuccess(result: Any?) {
        val list = result as List<*>
        MainThread.handler.post(vn0(delegate as ProductsPresenter, 6, list))
    }

    override fun getOsName(): String {
        return (delegate as DeviceOverrides).getOsName() ?: "ANDROID"
    }

    override fun getSdkVersion(): String {
        return (delegate as DeviceOverrides).getSdkVersion() ?: "27.1.0.326"
    }

    override fun createLoader(registry: LoaderRegistry): DataLoader {
        // Kind 6 loads from assets and kind 8 from Resources. Kind 8 resolves resource IDs by
        // delegating to the registry's Uri-to-InputStream loader. Every other kind returns a Uri
        // loader that uses this object as its fetcher factory.
        return when (kind) {
            6 -> AndroidResourceLoader(delegate as AssetManager, 0, this)
            8 -> {
                val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
                AndroidResourceLoader(delegate as Resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    override fun getSdkName(): String {
        return (delegate as DeviceOverrides).getSdkName() ?: "WELRITEC_SDK"
    }

    override fun getToken(): String? {
        return (delegate as DeviceOverrides).getToken()
    }

    override fun onItemDismissed(menu: ActionMenu?) {
        // No-op.
    }

    fun getState(): LoadState {
        return (delegate as MutableStateFlow<LoadState>).value
    }

    /**
     * Reads the int at byte 4 of the shared buffer, so it is meaningful only after `readHeaderInt`
     * has filled the first 8 bytes.
     */
    fun readBoxSize(): Int {
        return (delegate as ByteBuffer).getInt(4)
    }

    fun readHeaderInt(input: PeekableInput): Int {
        val byteBuffer = delegate as ByteBuffer
        // Peeks rather than reads, then resets the peek position, so the input stays at the box
        // start for the caller.
        input.peekFully(byteBuffer.array(), 0, 8, false)
        input.peekPosition = 0
        // The buffer position is moved past the filled bytes; the absolute `getInt` calls do not
        // depend on it.
        byteBuffer.position(8)
        return byteBuffer.getInt(0)
    }

    fun readIntAtOffset8(input: PeekableInput): Int {
        // Skips the 8 header bytes already peeked and fills bytes 8–11 with the next int, then
        // resets the peek position again.
        input.advancePeekPosition(8, false)
        val byteBuffer = delegate as ByteBuffer
        input.peekFully(byteBuffer.array(), 8, 4, false)
        input.peekPosition = 0
        byteBuffer.position(12)
        return byteBuffer.getInt(8)
    }

    suspend fun sendRequest(request: ApiRequest): ApiResponse {
        val url = request.url
        val body = request.body
        val requestBody: ByteBody?
        if (body != null) {
            // The body is always sent as JSON. If the media type declares no charset, ";
            // charset=utf-8" is appended and UTF-8 is used; a declared charset is used as-is.
            var contentType = com.bumptech.glide.e_2.x("application/json")
            var charset = Charsets.UTF_8
            if (contentType != null) {
                val declared = contentType.charset(null)
                if (declared == null) {
                    contentType = com.bumptech.glide.e_2.x("$contentType; charset=utf-8")
                } else {
                    charset = declared
                }
            }
            val bytes = body.toByteArray(charset)
            val length = bytes.size
            // Bounds-checks a slice covering the whole array, so offset 0 and count equal to the
            // array length always pass.
            Checks.checkOffsetAndCount(bytes.size, 0, length)
            requestBody = ByteBody()
            requestBody.contentType = contentType
            requestBody.byteCount = length
            requestBody.content = bytes
            requestBody.offset = 0
        } else {
            requestBody = null
        }
        val builder = RequestBuilder()
        val map = request.headers
        if (map != null) {
            for ((key, value) in map) {
                // Each header name and value goes through two checks before being added to the
                // request builder.
                val headersBuilder = builder.headers as HeadersBuilder
                com.bumptech.glide.d_2.o(key)
                com.bumptech.glide.d_2.q(value, key)
                headersBuilder.add(key, value)
            }
        }
        // POST, PUT and PATCH require a body and throw when it is missing; GET always sends none;
        // DELETE passes on whatever body exists, possibly null.
        when (request.method) {
            HttpMethod.GET -> builder.method("GET", null)
            HttpMethod.POST -> builder.method("POST", requireNotNull(requestBody))
            HttpMethod.PUT -> builder.method("PUT", requireNotNull(requestBody))
            HttpMethod.DELETE -> builder.method("DELETE", requestBody)
            HttpMethod.PATCH -> builder.method("PATCH", requireNotNull(requestBody))
        }
        builder.url(url)
        val httpRequest = builder.build()
        val timeout = request.timeout
        var client = delegate as HttpClient
        // A per-request timeout derives a new client with 30 seconds added to each of connect,
        // write and read. A timeout of 10 gives 40 seconds on each, while the shared client stays
        // at 30.
        if (timeout != null) {
            val clientBuilder = client.newBuilder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout = Checks.toMillis(timeout + 30L, unit)
            clientBuilder.writeTimeout = Checks.toMillis(timeout + 30L, unit)
            clientBuilder.readTimeout = Checks.toMillis(timeout + 30L, unit)
            client = HttpClient(clientBuilder)
        }
        val call = HttpCall(client, httpRequest)
        // The call is enqueued asynchronously and the coroutine resumes from its callback.
        // Cancelling the coroutine triggers the cancellation action built around the call.
        val response = suspendCancellableCoroutine<HttpResponse> { continuation ->
            call.enqueue(ResumeCallback(continuation))
            continuation.invokeOnCancellation(r_2(5, call))
        }
        return ApiResponse(request, response)
    }

    companion object {
        /**
         * Volatile so a value written on one thread is seen by others without extra locking.
         */
        @Volatile
        @JvmField
        var instance: TypedDelegate? = null

        private fun createLongList(ls: LongArray?): GrowableLongArray {
            val list: GrowableLongArray
            if (ls != null) {
                // Copies the input, then appends it at the list's current end, growing capacity to
                // the larger of the needed end and 1.5 times the old capacity. With capacity 4 and
                // an end of 10, the new capacity is max(10, 6) = 10.
                val values = ls.copyOf()
                list = GrowableLongArray(values.size)
                val start = list.size
                if (start < 0) {
                    throw IndexOutOfBoundsException("")
                }
                if (values.size != 0) {
                    val end = values.size + start
                    val current = list.values
                    if (current.size < end) {
                        list.values = current.copyOf(Math.max(end, current.size * 3 / 2))
                    }
                    val target = list.values
                    val size = list.size
                    // Elements from `start` onward would shift right to make room, but `start` is
                    // taken from `size`, so this branch is not entered here.
                    if (start != size) {
                        target.copyInto(target, values.size + start, start, size)
                    }
                    values.copyInto(target, start, 0, values.size)
                    list.size += values.size
                }
            } else {
                // A null input yields an empty list created with 16 as its constructor argument.
                list = GrowableLongArray(16)
            }
            return list
        }

        private fun createClient(okHttpClientFactory: HttpClientFactory, config: ApiConfig): HttpClient {
            val builder = HttpClientBuilder()
            val options = config.options
            // The option is read as a string, so only a value that `toBoolean` accepts as true,
            // such as "true" in any letter case, turns on this path. A missing option or missing
            // map means false.
            val disableSsl = options?.get("disableSsl")?.toBoolean() ?: false
            val settings = okHttpClientFactory.settings
            if (disableSsl) {
                // Debug mode: certificate pinning is not applied; the platform's default trust store is used.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore loads the platform's default trusted certificates, and
                // the first X509 trust manager from that factory is used.
                trustManagerFactory.init(null as KeyStore?)
                val defaultTrustManager = trustManagerFactory.trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()
                val debugSslContext = SSLContext.getInstance("TLS")
                debugSslContext.init(null, arrayOf(defaultTrustManager), null)
                val socketFactory = debugSslContext.socketFactory
                builder.sslSocketFactory(socketFactory, defaultTrustManager)
            } else {
                val security = settings.security
                val pins = ArrayList<Pin>()
                // Each configured pattern and pin becomes a pin entry; duplicates collapse when
                // the list is turned into a set.
                for (entry in security.pinConfig.pins) {
                    pins.add(Pin(entry.pattern, entry.pin))
                }
                val pinner = Pinner(pins.toSet(), null)
                val sslProvider = security.sslProvider
                val socketFactory = sslProvider.sslContext.socketFactory
                builder.sslSocketFactory(socketFactory, sslProvider.trustManager)
                // When the pinner differs from the one already on the builder, the chain cleaner
                // is cleared.
                if (pinner != builder.certificatePinner) {
                    builder.certificateChainCleaner = null
                }
                builder.certificatePinner = pinner
            }
            // The built client is reopened as a builder only to set 30-second connect, write and
            // read timeouts, and the final client is built from that.
            val timeoutBuilder = HttpClient(builder).newBuilder()
            val unit = TimeUnit.SECONDS
            timeoutBuilder.connectTimeout = Checks.toMillis(30L, unit)
            timeoutBuilder.writeTimeout = Checks.toMillis(30L, unit)
            timeoutBuilder.readTimeout = Checks.toMillis(30L, unit)
            return HttpClient(timeoutBuilder)
        }
    }
}
