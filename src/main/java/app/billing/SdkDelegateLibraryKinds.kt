// Library-internal roles merged into SdkDelegate (media3 extractors, Firebase registrars, AppMetrica,
// DivKit, Material LabelFormatter, Glide binder, JSON merge). Nothing in the app creates these kinds;
// they stay out of the build (build-excluded.txt). SdkDelegate keeps kinds 0/1.
package app.billing

import android.app.Activity
import android.app.ActivityManager
import android.app.UiModeManager
import android.telephony.SubscriptionManager
import android.widget.ImageView

import androidx.appcompat.widget.w_2

import binders.ItemBinder

import com.google.android.material.slider.LabelFormatter
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import com.yandex.mobile.ads.common.InitializationListener

import components.InstanceFactory

import config.Defaults

import connections.Connection
import connections.ConnectionListener

import entries.KeyValue

import errors.ErrorCallback

import events.EventCallback

import extractor.Extractor
import extractor.ExtractorsFactory

import framestream.FrameStreamExtractor

import immutable.ImmutableItems

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.Bo
import io.appmetrica.analytics.impl.E6
import io.appmetrica.analytics.impl.G2
import io.appmetrica.analytics.impl.Zd
import io.appmetrica.analytics.impl.fl_2
import io.appmetrica.analytics.impl.i8_2
import io.appmetrica.analytics.impl.ie_2
import io.appmetrica.analytics.impl.kn
import io.appmetrica.analytics.impl.l2_2
import io.appmetrica.analytics.impl.tl_2
import io.appmetrica.analytics.impl.yo_2
import io.appmetrica.analytics.impl.zo_2

import java.util.concurrent.ScheduledExecutorService

import org.json.JSONObject

import payload.PayloadFactory

import records.Record

import singlestream.SingleStreamExtractor

import tasks.FailureListener

import gallery.thumbnail.ThumbnailUtils

import timing.TimeBase

import transportstream.ConfigurableExtractor
import transportstream.PacketExtractor
import transportstream.ProgramExtractor
import transportstream.SyncExtractor
import transportstream.TransportStreamExtractor

import utils.formatDuration
import utils.logMessage

// One callback object for many SDK interfaces; kind picks the behaviour where it differs
class SdkDelegateLibraryKinds(val kind: Int) :
    ErrorCallback,
    DivDownloader,
    LabelFormatter,
    ItemBinder,
    InstanceFactory,
    EventCallback,
    ExtractorsFactory,
    DatabaseOpenHelperProvider,
    FunctionWithThrowable<Any, Any>,
    ie_2,
    E6,
    Bo,
    ConnectionListener {


    /**
     * Label text for a slider value: the float is truncated toward zero by toLong before
     * formatDuration, so 2.9f and 2.1f both give the same label as 2, and -0.5f gives the label
     * for 0.
     */
    override fun getFormattedValue(value: Float): String {
        return value.toLong().formatDuration()
    }


    /**
     * The source is cast to String and loaded into the ImageView through the Glide request from
     * ThumbnailUtils.glide(); a non-String source throws ClassCastException at the cast before any
     * load starts.
     */
    override fun bind(v: ImageView, s: Any) {
        ThumbnailUtils.glide().r(s as String).Q(v)
    }

    /**
     * Each call builds new extractor instances, one per returned array. Kind picks the type: 8,
     * 20, 23, 24, 25 and 26 each map to one dedicated extractor. Every other kind, including 0 and
     * 1, falls through to a TransportStreamExtractor built from the shared reader factory, a zero
     * time base and an empty payload item list.
     */
    override fun createExtractors(): Array<Extractor> {
        return if (kind == 8)
            arrayOf(SingleStreamExtractor())
        else if (kind == 20)
            arrayOf(FrameStreamExtractor())
        else if (kind == 23)
            arrayOf(PacketExtractor())
        else if (kind == 24)
            arrayOf(SyncExtractor())
        else if (kind == 25)
            arrayOf(ConfigurableExtractor(0))
        else if (kind == 26)
            arrayOf(ProgramExtractor())
        else
            arrayOf(
                TransportStreamExtractor(
                    1,
                    Defaults.readerFactory,
                    TimeBase(0L),
                    PayloadFactory(
                        28,
                        ImmutableItems.EMPTY
                    )
                )
            )
    }

    /**
     * Kind chooses the source of the instance. Kinds 2 and 22 build from the container. Kind 28
     * and every other kind ignore the container and return an executor from a supplier on
     * ExecutorsRegistrar. That result is cast to ScheduledExecutorService, and the cast throws if
     * it is anything else.
     */
    override fun create(container: w_2): Any {
        return when (kind) {
            2 -> AbtRegistrar.a(container)
            22 -> FirebaseInstallationsRegistrar.a(container)
            28 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            else -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        }
    }

    /**
     * For every kind the error is dropped: nothing is logged, rethrown or passed on.
     */
    override fun onError(error: Exception) = Unit

    /**
     * One apply serves several kinds, and each branch casts the argument to the type that kind
     * needs, so an object that does not match the kind throws ClassCastException. Kinds not listed
     * here, including 0, expect a Record and return its payload.
     */
    override fun apply(any: Any): Any {
        return when {
            kind == 6 -> {
                // Example: an entry with key "size" and value 42 yields the string "size: 42".
                val entry = any as KeyValue
                "${entry.key}: ${entry.value}"
            }

            kind == 10 -> {
                G2.c(any as ActivityManager)
            }

            kind == 13 -> {
                i8_2.a(any as UiModeManager)
            }

            kind == 14 -> {
                kn.b(any as Activity)
            }

            kind == 16 -> {
                tl_2.b(any as SubscriptionManager)
            }

            else -> {
                (any as Record).payload
            }
        }
    }

    /**
     * Kind 11 goes to Zd.b; every other kind goes to Zd.a with the same source.
     */
    override fun a(source: B0): fl_2 {
        return if (kind == 11)
            Zd.b(source)
        else
            Zd.a(source)
    }

    /**
     * The answer from l2_2.a is returned unchanged, whatever the kind.
     */
    override fun a(error: Throwable): Boolean {
        return l2_2.a(error)
    }

    /**
     * Kind 17 hands both objects to yo_2.a, and every other kind hands them to zo_2.a; the
     * returned object is that call's result as it stands.
     */
    override fun a(first: JSONObject, second: JSONObject): JSONObject =
        if (kind == 17)
            yo_2.a(first, second)
        else
            zo_2.a(first, second)

    /**
     * The connection is received and ignored for every kind.
     */
    override fun onConnection(connection: Connection) {
    }
}
