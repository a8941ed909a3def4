/*
 * Bundles several roles into one class selected by a kind number: a flag reader, a MediaCodec
 * factory, a version chooser, a list-clearing consumer, a debug-only analytics hook, and a task
 * continuation that always yields true. openCodec creates, configures and starts a codec in that
 * fixed order, and releases it if any step throws. resolveVersion has two policies: kind 0 prefers
 * the remote version, and every other kind compares the two. The companion holds one shared
 * instance per kind from 13 to 29. It also turns a LayerEditor's colour, back bitmap and buffer
 * bitmaps into nested frame lists.
 */
package app.media.codec

import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.appcompat.widget.w_2
import analytics.CodecSession
import app.util2.DataHolder
import codec.CodecAdapter
import codec.CodecFactory
import codec.CodecInfo
import com.google.android.gms.internal.measurement.d8
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import consumers.ResultSource
import events.Callback
import flags.Provider
import frames.Frame
import frames.FrameResult
import frames.FrameSet
import java.io.IOException
import layer.LayerEditor
import selection.LoaderResult

/**
 * The kind is fixed at construction and is read only by readFlag and resolveVersion.
 */
class CodecHelper(val kind: Int) : CodecSource, SuccessContinuation<Void?, Boolean>, Callback,
    ResultSource, CodecFactory, Provider {
    /**
     * The context is ignored. Kind 3 takes the fallback in readFlag and the comparing policy in
     * resolveVersion.
     */
    constructor(context: Context) : this(3)

    /**
     * The given list is emptied in place. A null or non-list argument makes the cast throw.
     */
    override fun consume(value: Any?) {
        (value as MutableList<*>).clear()
    }

    /**
     * Each kind reads one value and casts it. Kinds 13 and 14 read directly, kind 15 first calls
     * t8_2.c.get(), and kinds 16 to 28 and the fallback first call g7_2.c.get(). A mismatched type
     * throws ClassCastException, while String? kinds allow null.
     */
    override fun readFlag(): Any? {
        when {
            kind==28 -> {
                g7_2.c.get()
                return i7_2.t0.b() as Long
            }
            kind==27 -> {
                g7_2.c.get()
                return i7_2.F.b() as Long
            }
            kind==26 -> {
                g7_2.c.get()
                return i7_2.z.b() as Long
            }
            kind==25 -> {
                g7_2.c.get()
                return i7_2.h0.b() as Long
            }
            kind==24 -> {
                g7_2.c.get()
                return i7_2.f.b() as Long
            }
            kind==23 -> {
                g7_2.c.get()
                return i7_2.R.b() as Long
            }
            kind==22 -> {
                // Kinds 22, 18 and 17 narrow a Long to Int with toInt, keeping only its low 32
                // bits.
                g7_2.c.get()
                return (i7_2.P.b() as Long).toInt()
            }
            kind==21 -> {
                g7_2.c.get()
                return i7_2.J.b() as Long
            }
            kind==20 -> {
                g7_2.c.get()
                return i7_2.T.b() as Long
            }
            kind==19 -> {
                g7_2.c.get()
                return i7_2.n.b() as String?
            }
            kind==18 -> {
                g7_2.c.get()
                return (i7_2.q0.b() as Long).toInt()
            }
            kind==17 -> {
                g7_2.c.get()
                return (i7_2.l0.b() as Long).toInt()
            }
            kind==16 -> {
                g7_2.c.get()
                return i7_2.e.b() as String?
            }
            kind==15 -> {
                t8_2.c.get()
                return v8_2.c.b() as Boolean
            }
            kind==14 -> {
                return  d8.a.b() as Boolean
            }
            kind==13 -> {
                return  o7_2.a.b() as Boolean
            }
            else ->{
                // This fallback handles every kind without a branch, such as 29 from
                // cachedLongFlagI, 0, and 3 from the Context constructor.
                g7_2.c.get()
                return i7_2.m.b() as Long
            }
        }
    }

    /**
     * Creation happens inside the try block, so any configure or start failure is caught with the
     * codec in hand. If creation itself throws, mediaCodec is still null and nothing is released.
     */
    @Throws(IOException::class)
    override fun openCodec(config: w_2): CodecAdapter {
        var mediaCodec: MediaCodec? = null
        try {
            mediaCodec = createCodec(config)
            Trace.beginSection("configureCodec")
            // 8 is MediaCodec's detached-surface configure flag
            val flags = if (config.e  == null && (config.b as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                8
            } else 0
            // Configuration must precede start, which MediaCodec requires. The format, surface and
            // crypto may each be null.
            mediaCodec.configure(config.c as MediaFormat?, config.e as Surface?, config.f as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            mediaCodec.start()
            Trace.endSection()
            // The started codec and the optional DataHolder are handed to CodecSession, which owns
            // the codec from here on.
            return CodecSession(mediaCodec, config.g as DataHolder?)
        }catch (e: IOException) {
            // The native codec is released before the same exception is rethrown, so a failed open
            // leaves no live codec behind.
            mediaCodec?.release()
            throw e
        } catch (e: RuntimeException) {
            mediaCodec?.release()
            throw e
        }
    }

    /**
     * The result depends on the kind. Kind 0 queries the remote version first, and every other
     * kind queries the local version first.
     */
    override fun resolveVersion(
        context: Context,
        appIdentifier: String,
        sdk: VersionSource
    ): LoaderResult {
        when(kind){
            // Kind 0 prefers remote. Remote 7 gives selection 1, and the local version is then
            // never queried. Remote 0 with local 4 gives selection -1. If both are 0, selection
            // keeps its initial value.
            0->{
                val previousVersions = LoaderResult()
                previousVersions.remoteVersion = sdk.getRemoteVersion(context, appIdentifier, true)
                if (previousVersions.remoteVersion != 0) {
                    previousVersions.selection = 1
                } else {
                    previousVersions.localVersion = sdk.getLocalVersion(context, appIdentifier)
                    if (previousVersions.localVersion != 0) {
                        previousVersions.selection = -1
                    }
                }
                return previousVersions
            }else->{
                // Remote is queried with false when a local version exists and with true when it
                // does not. Then both versions are compared.
                val result = LoaderResult()
                result.localVersion = sdk.getLocalVersion(context, appIdentifier)
                if (result.localVersion != 0) {
                    result.remoteVersion = sdk.getRemoteVersion(context, appIdentifier, false)
                } else {
                    result.remoteVersion = sdk.getRemoteVersion(context, appIdentifier, true)
                }
                // Examples of the comparison: both 0 gives selection 0, local 5 with remote 3
                // gives -1, and a tie at 4 also gives -1 because local wins ties. Local 0 with
                // remote 2 gives 1.
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0
                } else if (result.localVersion >= result.remoteVersion) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
        }
    }

    /**
     * The bundle is dropped. The only effect is a debug line, written when the
     * "FirebaseCrashlytics" tag is loggable at DEBUG.
     */
    override fun logAnalyticsEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null as Throwable?)
        }
    }

    /**
     * The incoming value is ignored and an already completed task holding true is returned, so any
     * chained work sees success.
     */
    override fun then(arg: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Each cached field is a shared helper for one kind from 13 to 29, matching the readFlag
     * branches and the fallback.
     */
    companion object {
        @JvmField
        val cachedBoolFlagA: CodecHelper = CodecHelper(13)
        @JvmField
        val cachedBoolFlagB: CodecHelper = CodecHelper(14)
        @JvmField
        val cachedBoolFlagC: CodecHelper = CodecHelper(15)
        @JvmField
        val cachedStringFlagA: CodecHelper = CodecHelper(16)
        @JvmField
        val cachedIntFlagA: CodecHelper = CodecHelper(17)
        @JvmField
        val cachedIntFlagB: CodecHelper = CodecHelper(18)
        @JvmField
        val cachedStringFlagB: CodecHelper = CodecHelper(19)
        @JvmField
        val cachedLongFlagA: CodecHelper = CodecHelper(20)
        @JvmField
        val cachedLongFlagB: CodecHelper = CodecHelper(21)
        @JvmField
        val cachedIntFlagC: CodecHelper = CodecHelper(22)
        @JvmField
        val cachedLongFlagC: CodecHelper = CodecHelper(23)
        @JvmField
        val cachedLongFlagD: CodecHelper = CodecHelper(24)
        @JvmField
        val cachedLongFlagE: CodecHelper = CodecHelper(25)
        @JvmField
        val cachedLongFlagF: CodecHelper = CodecHelper(26)
        @JvmField
        val cachedLongFlagG: CodecHelper = CodecHelper(27)
        @JvmField
        val cachedLongFlagH: CodecHelper = CodecHelper(28)
        @JvmField
        val cachedLongFlagI: CodecHelper = CodecHelper(29)

        /**
         * The codec is looked up by the exact name from the config's CodecInfo.
         * MediaCodec.createByCodecName throws IOException when the codec cannot be created and
         * IllegalArgumentException for an unknown name. The trace section is labelled with that
         * name.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: w_2): MediaCodec {
            val codecName = (config.b as CodecInfo).name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        /**
         * The frames are listed in a fixed order. With backImage, the list is a stroke-colour
         * rectangle sized to the layer, then the back bitmap, then the base bitmap. Without it,
         * the list holds only the base bitmap.
         */
        @JvmStatic
        fun buildFrameSet(rasm: LayerEditor, backImage: Boolean): FrameSet {
            val layer = buildList<Frame> {
                if (backImage) {
                    add(
                        FrameResult(
                            rasm.strokeColor, Rect(
                                0, 0, rasm.getLayerWidth(), rasm.getLayerHeight(),
                            )
                        )
                    )
                    add(FrameSet(rasm.backBitmap))
                }
                // buffers must be set before this call, because the !! throws NullPointerException
                // when it is null.
                add(FrameSet(rasm.buffers!!.baseBitmap))
            }
            return FrameSet(layer)
        }


        /**
         * Returns null when the editor has no buffers. Otherwise it wraps three frames under the
         * editor's matrix: the colour rectangle, the back bitmap, and then either the overlay
         * bitmap or the base bitmap.
         */
        @JvmStatic
        fun buildLayers(rasmContext: LayerEditor): FrameResult? {
            rasmContext.buffers?.let {
                // pool.useOverlay decides only the third frame. When it is true the overlay bitmap
                // is used, and when it is false the base bitmap is used; the first two frames are
                // the same in both cases.
                return if (rasmContext.pool.useOverlay) {
                    FrameResult(
                        rasmContext.matrix,
                        FrameSet(
                            listOf<Frame>(
                                FrameResult(
                                    rasmContext.strokeColor,
                                    Rect(
                                        0, 0, rasmContext.getLayerWidth(),
                                        rasmContext.getLayerHeight()
                                    )
                                ),
                                FrameSet(rasmContext.backBitmap),
                                FrameSet(it.overlayBitmap),
                            )
                        )
                    )
                } else {
                    FrameResult(
                        rasmContext.matrix,
                        FrameSet(
                            listOf<Frame>(
                                FrameResult(
                                    rasmContext.strokeColor,
                                    Rect(
                                        0, 0, rasmContext.getLayerWidth(),
                                        rasmContext.getLayerHeight()
                                    )
                                ),
                                FrameSet(rasmContext.backBitmap),
                                FrameSet(it.baseBitmap),
                            )
                        )
                    )
                }
            }
            // This point is reached only when buffers is null.
            return null
        }

    }



}
