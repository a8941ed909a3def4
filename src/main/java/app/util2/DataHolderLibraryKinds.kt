// Library-internal kinds split out of DataHolder.kt (rule 5): AppSet id client, SVG document and
// renderer state, media3 extractors/cues/loudness/codecs, GMS measurement and telemetry, Glide
// image readers and pools, TypedArray wrapper. This is the original class less the string
// preference delegate (ReadWriteProperty), which lives in DataHolder.kt with the app's other kinds
// (9 and 10 activity-result helpers, 26 rename target). This file stays out of the build.
package app.util2

import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Picture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import actions.ActionCallback
import activity.ResultRegistryActivity
import analytics.MeasurementService
import analytics.NetworkCallback
import analytics.NodeValue
import analytics.UploadManager
import analytics.ValueNode
import androidx.appcompat.app.o0_2
import androidx.appcompat.widget.u0_2
import androidx.appcompat.widget.x_2
import androidx.fragment.app.c1_2
import androidx.media3.common.a_2
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import api.ApiSettings
import renmero.items.Folder
import renmero.items.ItemAction
import audio.RoutingCallback
import audio.RoutingChangedListener
import bitmap.ImageReader
import bitmap.RecyclableBufferedInputStream
import buffers.ArrayPool
import cache.SizedCache
import callback.IndexedCallback
import collect.ImmutableList
import collect.Lists
import compare.IndexedComparator
import compat.ContextCompat
import concurrent.DirectExecutor
import cue.Cue
import datasource.DataReader
import events.Priority
import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorOutput
import extractor.ExtractorsFactory
import extractor.TrackOutput
import factory.Factory
import factory.Poolable
import factory.Resetter
import feedback.Api33Feedback
import feedback.Api34Feedback
import feedback.FeedbackListener
import fonts.ResourcesCompat
import formats.TrackFormats
import functions.IndexedFunction
import app.gallery.ui2.BaseGalleryActivity
import headers.HeaderParserUtils
import imageload.BitmapCallback
import imageload.ImageRequest
import inputcontent.InputContentInfoImpl
import io.Preconditions
import io.SourceInputStream
import join.Joiner
import loaders.Loader
import loading.LoadState
import logging.TelemetryOptions
import loudness.PlatformLoudnessListener
import loudness.UpdateListener
import media.FormatBuilder
import media.MimeTypes
import app.fileops.PathUtils
import pools.Pool
import pools.SimplePool
import resources.ResourceLoader
import result.ActivityResultLauncher
import selection.SelectionModel
import selection.SelectionTracker
import source.MediaOutput
import strings.StringFunctions
import svg.Box
import svg.LengthUnit
import svg.RendererState
import svg.Style
import svg.SvgContainer
import svg.SvgElementBase
import svg.SvgParser
import svg.SvgRenderer
import svg.SvgRoot
import telemetry.TelemetryClient
import text.Subtitle
import tracking.Tracker
import transport.TransportContext
import ts.ActivityResultHandler
import ts.SectionReader
import util.Assertions
import util.ParsableByteArray
import util.TimestampAdjuster
import util.Util
import webvtt.CueInfo

import com.bumptech.glide.load.ImageHeaderParser
import com.caverock.androidsvg.SVGParseException
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.internal.a0_2
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.g7_2
import com.google.android.gms.internal.ads.kl0
import com.google.android.gms.internal.measurement.e6_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.BufferedInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

import kotlinx.coroutines.CancellableContinuation

/** Holds up to three values whose meaning depends on [kind]. */
class DataHolder(
    type: Int,
    value1: Any?,
    value2: Any?,
    value3: Any?,
    flag: Boolean
) : AppSetIdClient, ImageReader, InputContentInfoImpl, SectionReader, Subtitle,
    BitmapCallback, Pool<Any>, NetworkCallback, Cloneable {

    /**
     * kind is fixed at construction and decides what context, holder and state contain. Every
     * method below casts those slots to the types that one particular kind stores, so calling a
     * method meant for another kind can fail with ClassCastException.
     */
    @JvmField
    val kind: Int
    @JvmField
    var context: Any?
    @JvmField
    var holder: Any?
    @JvmField
    var state: Any?

    companion object {
        @JvmField
        var instance: DataHolder? = null

        @JvmField
        var sharedInstance: DataHolder? = null

        // The styled attributes (defStyleRes 0) go into a kind 1 holder, with the Context in
        // context and the TypedArray in state. The attribute getters below work only until
        // recycle() is called.
        @JvmStatic
        fun fromAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): DataHolder {
            return DataHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        @JvmStatic
        fun getAppSetPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        // commit() writes synchronously and returns false on failure. In that case the error is
        // logged, with the package name when it is not empty, and StorageException is thrown, so
        // callers know the time was not saved.
        @JvmStatic
        @Throws(StorageException::class)
        fun storeLastUsedTime(context: Context) {
            val sharedPreferences = getAppSetPreferences(context)
            val now = System.currentTimeMillis()
            if (!sharedPreferences.edit().putLong("app_set_id_last_used_time", now).commit()) {
                val packageName = context.packageName.toString()
                Log.e("AppSet", if (packageName.isNotEmpty()) "Failed to store app set ID last used time for App ".plus(packageName) else String("Failed to store app set ID last used time for App ".toCharArray()))
                throw StorageException("Failed to store the app set ID last used time.")
            }
        }

        // This is a depth-first, pre-order search. The container's own id is checked first, then
        // each child in order, descending into child containers before moving to the next sibling,
        // so the first match in document order wins. Children that are not SvgElementBase are
        // skipped, and container itself must be an SvgElementBase or the cast throws.
        @JvmStatic
        fun findElementById(container: SvgContainer, id: String): SvgElementBase? {
            val element = container as SvgElementBase
            if (id == element.id) {
                return element
            }
            for (child in container.getChildren()) {
                if (child !is SvgElementBase) {
                    continue
                }
                if (id == child.id) {
                    return child
                }
                if (child is SvgContainer) {
                    val found = findElementById(child, id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        @JvmStatic
        @Throws(SVGParseException::class)
        fun parseSvgStream(stream: InputStream): DataHolder? {
            // Every parser field is cleared before parsing, so the result depends only on this
            // stream.
            val parser = SvgParser()
            parser.svgDocument = null
            parser.currentElement = null
            parser.ignoring = false
            parser.inMetadataElement = false
            parser.metadataTag = null
            parser.metadataElementContents = null
            parser.inStyleElement = false
            parser.styleElementContents = null
            var input = stream
            // Peeking at the header needs mark and reset, so a stream without mark support is
            // wrapped in a BufferedInputStream first.
            if (!input.markSupported()) {
                input = BufferedInputStream(input)
            }
            try {
                // The two header bytes are read and then reset, so the parser still sees them
                // whether or not gzip is used. An empty stream gives -1 twice, which sums to -257
                // and never matches the gzip value.
                input.mark(3)
                val firstByte = input.read()
                val secondByte = input.read()
                val value = firstByte + (secondByte shl 8)
                input.reset()
                // 35615 is 0x8B1F, the GZIP magic number read in little-endian order.
                if (value == 35615) {
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            } catch (_: IOException) {
                // The header could not be read; the stream is parsed as it is.
            }
            // The stream is closed in every case, even when parse throws, and an IOException from
            // close is only logged. The returned document is whatever the parser stored, or null
            // if it stored none.
            try {
                input.mark(4096)
                parser.parse(input)
            } finally {
                try {
                    input.close()
                } catch (_: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            return parser.svgDocument
        }
    }

    /**
     * This is the kind 1 layout: context holds the Context and state the TypedArray. holder starts
     * null, and getFont later keeps a reusable TypedValue there.
     */
    constructor(context: Context, attributes: TypedArray) : this(1, null, context, attributes, false)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null, null, flag)

    /**
     * The parameters are reordered into the primary constructor's holder, context, state order, so
     * each value lands in the slot its parameter name gives.
     */
    constructor(contextValue: Any?, stateValue: Any?, holderValue: Any?, kind: Int) : this(kind, holderValue, contextValue, stateValue, false)

    /**
     * Kind 11 gets a SizedCache(24), a selection model and a tracker. Kind 20 gets an empty codec
     * set and the default loudness listener, with holder null until startLoudnessController runs.
     * Kind 21 gets two empty immutable lists. Any other kind gets two new measurement b_2 values
     * and an empty list, the same layout that the kind 2 constructor and clone() use.
     */
    constructor(kind: Int) : this(kind, null, null, null, false) {
        when (kind) {
            11 -> {
                context = SizedCache(24)
                state = SelectionModel()
                holder = SelectionTracker()
            }
            20 -> {
                context = HashSet<MediaCodec>()
                state = UpdateListener.DEFAULT
            }
            21 -> {
                context = Collections.emptyList<Any>()
                state = Collections.emptyList<Any>()
            }
            else -> {
                context = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                state = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                holder = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kinds 9 and 10 need the Context to be a k_2 or a BaseGalleryActivity respectively, and they
     * put an activity-result launcher in holder. registerForActivityResult must run before that
     * activity reaches STARTED. Any other kind puts a scheduled executor in state, whose first run
     * starts at once because the initial delay is 0. It also puts a single-thread executor in
     * holder, which getAppSetIdInfo uses.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null, null, false) {
        when (kind) {
            9 -> {
                val activity: ResultRegistryActivity = context as androidx.appcompat.app.k_2
                this.context = activity
                state = ActionCallback(14)
                holder = activity.registerForActivityResult(c1_2(4), ActivityResultHandler(25, this))
            }
            10 -> {
                val activity: ResultRegistryActivity = context as BaseGalleryActivity
                this.context = activity
                state = ItemAction(5)
                holder = activity.registerForActivityResult(c1_2(3), IndexedCallback(1, this))
            }
            else -> {
                val service = Executors.newSingleThreadScheduledExecutor()
                state = service
                holder = Executors.newSingleThreadExecutor()
                this.context = context
                // Runs once a day.
                service.scheduleAtFixedRate(o0_2(18, this), 0L, 86400L, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * This is kind 22. holder starts at -1, which reportTelemetry reads as no time recorded yet;
     * state is the telemetry client and context the service.
     */
    constructor(context: Context, service: MeasurementService) : this(22, null, null, null, false) {
        holder = AtomicLong(-1L)
        val options = TelemetryOptions("measurement:api")
        state = TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT)
        this.context = service
    }

    /**
     * Kind 23 keeps exactly what onResponse passes to UploadManager.handleUploadResult: the name
     * in context, the list in state and the manager in holder.
     */
    constructor(manager: UploadManager, name: String?, list: ArrayList<*>?) : this(23, null, null, null, false) {
        context = name
        state = list
        holder = manager
    }

    /**
     * This is kind 2. context keeps the given value and state gets the result of its clone().
     * holder starts empty; clone() fills a copy's list with clones of this one's entries.
     */
    constructor(original: com.google.android.gms.internal.measurement.b_2) : this(2, null, null, null, false) {
        context = original
        state = original.clone()
        holder = ArrayList<Any?>()
    }

    /**
     * This is kind 24, used by handleTwoFingerMove. onPan receives the deltas, state holds the
     * last X of pointers 0 and 1, and holder holds their last Y.
     */
    constructor(onPan: (Float, Float) -> Unit) : this(24, null, null, null, false) {
        context = onPan
        state = FloatArray(2)
        holder = FloatArray(2)
    }

    /**
     * This is kind 16: the loader goes in context and a new Tracker in holder.
     */
    constructor(loader: Loader) : this(16, null, null, null, false) {
        context = loader
        holder = Tracker()
    }

    /**
     * Kind 26 computes the target path once, with the activity in context, the folder in state and
     * the path in holder. For a folder that is not hidden, the name is passed through trimLeading
     * with '.'. For a hidden folder, the name's leading dot is made to match the folder name's:
     * folder ".private" with "a.jpg" gives ".a.jpg", and a folder name without a dot drops the
     * file name's dot through removeLeading.
     */
    constructor(activity: BaseGalleryActivity?, folder: Folder, fileName: String) : this(26, null, null, null, false) {
        context = activity
        state = folder
        val hidden = folder.isHidden
        val folderPath = PathUtils.trimPath(folder.path)
        var name = fileName
        val path: String
        if (!hidden) {
            path = e6_2.f(folderPath, "/", StringFunctions.trimLeading(name, '.'))
        } else {
            // In a hidden folder the file name follows the folder's leading dot.
            if (!StringFunctions.startsWith(folder.name, '.') && StringFunctions.startsWith(name, '.')) {
                name = StringFunctions.removeLeading(name, '.')
            } else if (StringFunctions.startsWith(folder.name, '.') && !StringFunctions.startsWith(name, '.')) {
                name = ".$name"
            }
            path = e6_2.f(folderPath, "/", name)
        }
        holder = path
    }

    /**
     * This is kind 8. context is an unmodifiable copy of the cue list, so later changes to the
     * argument are not seen. state stores each cue's start and end at 2i and 2i+1, and holder a
     * sorted copy of all those times. Cues [0, 2000) and [1000, 3000) give state 0, 2000, 1000,
     * 3000 and holder 0, 1000, 2000, 3000.
     */
    constructor(cueInfos: ArrayList<*>) : this(8, null, null, null, false) {
        context = Collections.unmodifiableList(ArrayList<Any?>(cueInfos))
        // Start and end time of every cue, pairwise.
        state = LongArray(cueInfos.size * 2)
        for (index in 0 until cueInfos.size) {
            val info = cueInfos[index] as CueInfo
            val startIndex = index * 2
            val times = state as LongArray
            times[startIndex] = info.startTimeUs
            times[startIndex + 1] = info.endTimeUs
        }
        val times = state as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        holder = sortedTimes
        // holder already refers to this array, so sorting it after the assignment still leaves
        // holder sorted.
        Arrays.sort(sortedTimes)
    }

    /**
     * This is kind 13: there is one TrackOutput slot per closed caption format, which createTracks
     * fills. holder is the queue that doHandleErrorInAnotherThread feeds, and e(3) is called on it
     * once here.
     */
    constructor(closedCaptionFormats: List<*>) : this(13, null, null, null, false) {
        context = closedCaptionFormats
        state = arrayOfNulls<TrackOutput>(closedCaptionFormats.size)
        val queue = com.google.android.material.datepicker.b_2(IndexedCallback(3, this))
        holder = queue
        queue.e(3)
    }

    /**
     * Kind 28 starts a list with one head node stored in both state and holder; toString prints
     * from the node after state, so the head itself is never shown. Any other kind builds a format
     * with container "video/mp2t" and the given sample MIME type and keeps it in context, where
     * init and consume read it.
     */
    constructor(value: String?, kind: Int) : this(kind, null, null, null, false) {
        when (kind) {
            28 -> {
                val head = ValueNode()
                state = head
                holder = head
                context = value
            }
            else -> {
                val builder = FormatBuilder()
                builder.containerMimeType = MimeTypes.normalize("video/mp2t")
                builder.sampleMimeType = MimeTypes.normalize(value)
                context = a_2(builder)
            }
        }
    }

    /**
     * This is kind 14. context is Api34Feedback from SDK 34 on, Api33Feedback on SDK 33, and null
     * below that, so any code that reads it must allow null.
     */
    constructor(listener: FeedbackListener, view: View) : this(14, null, null, null, false) {
        val sdkInt = Build.VERSION.SDK_INT
        context = if (sdkInt >= 34) Api34Feedback() else if (sdkInt >= 33) Api33Feedback() else null
        state = listener
        holder = view
    }

    /**
     * This is kind 25: state holds the chosen extractor and stays null until prepare picks one.
     */
    constructor(factory: ExtractorsFactory) : this(25, null, null, null, false) {
        context = factory
    }

    /**
     * Kind 3 serves the image-reader methods. Both nulls are rejected before any slot is set.
     * context wraps the stream together with the pool, so success, getImageTypes and
     * getImageOrientation can each reset it to its mark.
     */
    constructor(stream: SourceInputStream, parsers: ArrayList<*>?, arrayPool: ArrayPool?) : this(3, null, null, null, false) {
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        state = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        holder = parsers
        context = com.bumptech.glide.load.data.i(stream, arrayPool)
    }

    /**
     * This is kind 17. Looper.myLooper() is null on a thread without a Looper, so the !! makes
     * construction throw NullPointerException there. Routing changes are delivered on the creating
     * thread's looper to the listener kept in holder.
     */
    constructor(audioTrack: AudioTrack, callback: RoutingCallback) : this(17, null, null, null, false) {
        context = audioTrack
        state = callback
        holder = RoutingChangedListener(this)
        val handler = Handler(Looper.myLooper()!!)
        audioTrack.addOnRoutingChangedListener(holder as RoutingChangedListener, handler)
    }

    /**
     * The primary constructor puts value1 in holder, value2 in context and value3 in state. This
     * runs before the body of every secondary constructor, and those bodies then overwrite the
     * slots they need.
     */
    init {
        this.kind = type
        this.holder = value1
        this.context = value2
        this.state = value3
    }


    /** Reports the average movement of two fingers that move in the same direction. */
    fun handleTwoFingerMove(event: MotionEvent) {
        // A single pointer returns at once. With more than two pointers, only pointers 0 and 1 are
        // read.
        val pointerCount = event.pointerCount
        if (pointerCount == 1) {
            return
        }
        val actionMasked = event.actionMasked
        val firstX = event.getX(0)
        val secondX = event.getX(1)
        val firstY = event.getY(0)
        val secondY = event.getY(1)
        val lastYs = holder as FloatArray
        val lastXs = state as FloatArray
        // When the second finger goes down, a baseline is recorded and nothing is reported, so the
        // first callback measures from the moment both fingers are on the screen.
        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN && pointerCount == 2) {
            lastXs[0] = firstX
            lastXs[1] = secondX
            lastYs[0] = firstY
            lastYs[1] = secondY
        } else if (actionMasked == MotionEvent.ACTION_MOVE || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            val firstDx = firstX - lastXs[0]
            val secondDx = secondX - lastXs[1]
            val deltaX = if (firstDx > 0.0f && secondDx > 0.0f || firstDx < 0.0f && secondDx < 0.0f) (firstDx + secondDx) / 2.0f else 0.0f
            lastXs[0] = firstX
            lastXs[1] = secondX
            val firstDy = firstY - lastYs[0]
            val secondDy = secondY - lastYs[1]
            val deltaY = if (firstDy > 0.0f && secondDy > 0.0f || firstDy < 0.0f && secondDy < 0.0f) (firstDy + secondDy) / 2.0f else 0.0f
            lastYs[0] = firstY
            lastYs[1] = secondY
            (context as (Float, Float) -> Unit).invoke(deltaX, deltaY)
        }
    }

    /**
     * This is for kind 1 only. A recycled TypedArray must not be read again, so the attribute
     * getters stop working after this call.
     */
    fun recycle() {
        (state as TypedArray).recycle()
    }

    /**
     * A codec is removed from the controller only if it was still in the set. The controller is
     * null until startLoudnessController runs.
     */
    fun removeMediaCodec(codec: MediaCodec) {
        if ((context as HashSet<MediaCodec>).remove(codec)) {
            val controller = holder as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    /**
     * The picture size is taken from the root at 96 dpi and rounded up. An absolute width and
     * height are used as they are. Otherwise a width with a viewBox derives the height from the
     * viewBox aspect ratio: width 100 with a viewBox of 200 by 50 gives 100 by 25. A height with a
     * viewBox derives the width the same way. Without either, the size is 512 by 512.
     */
    fun generateVariation(): Picture {
        val root = context as SvgRoot
        val viewBox = root.viewBox
        val width = root.width
        if (width != null) {
            val percent = LengthUnit.percent
            if (width.unit != percent) {
                val height = root.height
                if (height != null && height.unit != percent) {
                    // Lengths are converted at 96 dpi.
                    val widthPx = width.floatValue(96.0f)
                    val heightPx = (context as SvgRoot).height.floatValue(96.0f)
                    return generateVariation(Math.ceil(widthPx.toDouble()).toInt(), Math.ceil(heightPx.toDouble()).toInt())
                }
            }
        }
        val picture: Picture
        if (width != null && viewBox != null) {
            val widthPx = width.floatValue(96.0f)
            val heightPx = viewBox.height * widthPx / viewBox.width
            picture = generateVariation(Math.ceil(widthPx.toDouble()).toInt(), Math.ceil(heightPx.toDouble()).toInt())
        } else {
            val height = root.height
            if (height != null && viewBox != null) {
                val heightPx = height.floatValue(96.0f)
                picture = generateVariation(Math.ceil((viewBox.width * heightPx / viewBox.height).toDouble()).toInt(), Math.ceil(heightPx.toDouble()).toInt())
            } else {
                picture = generateVariation(512, 512)
            }
        }
        return picture
    }

    /**
     * The document is recorded into a new Picture of p1 by p2 pixels. When context is null a
     * warning is logged, and an empty but finished picture is returned, because endRecording runs
     * in both cases.
     */
    fun generateVariation(p1: Int, p2: Int): Picture {
        val picture0 = Picture()
        val canvas0 = picture0.beginRecording(p1, p2)
        val viewPort = Box(0.0f, 0.0f, p1.toFloat(), p2.toFloat())
        val renderer = SvgRenderer()
        renderer.canvas = canvas0
        renderer.dpi = 96.0f
        renderer.document = this
        val root = context as SvgRoot?
        if (root == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
        } else {
            val viewBox = root.viewBox
            val preserveAspectRatio = root.preserveAspectRatio
            // The renderer state is set up with the default style, and a copy of it is pushed
            // before rendering; statePush and statePop wrap the render call as a matching pair.
            renderer.state = RendererState()
            renderer.stateStack = Stack()
            renderer.updateStyle(renderer.state, Style.getDefaultStyle())
            val rendererState = renderer.state
            rendererState.viewPort = null
            rendererState.spacePreserve = false
            renderer.stateStack.push(RendererState(rendererState))
            renderer.parentStack = Stack()
            renderer.matrixStack = Stack()
            val spacePreserve = root.spacePreserve
            if (spacePreserve != null) {
                renderer.state.spacePreserve = spacePreserve
            }
            renderer.statePush()
            // The viewport starts at the full picture size. A root width or height replaces that
            // dimension, resolved by floatValue against the box's current value.
            val box = Box(viewPort)
            val rootWidth = root.width
            if (rootWidth != null) {
                box.width = rootWidth.floatValue(renderer, box.width)
            }
            val rootHeight = root.height
            if (rootHeight != null) {
                box.height = rootHeight.floatValue(renderer, box.height)
            }
            renderer.render(root, box, viewBox, preserveAspectRatio)
            renderer.statePop()
        }
        picture0.endRecording()
        return picture0
    }

    /** Resolves a "#id" reference, optionally quoted, to an element of the document. */
    fun findElementByReference(reference: String?): SvgElementBase? {
        if (reference == null) {
            return null
        }
        var value: String = reference
        // Surrounding double or single quotes are removed, and the escaped form of that same quote
        // inside is unescaped.
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length - 1).replace("\\\"", "\"")
        } else if (value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length - 1).replace("\\'", "'")
        }
        // These are CSS escapes: a backslash before a newline is dropped, and \A becomes a
        // newline.
        val unescaped = value.replace("\\\n", "").replace("\\A", "\n")
        // "#" on its own, or a value without a leading '#', gives null.
        if (unescaped.length > 1 && unescaped.startsWith("#")) {
            val id = unescaped.substring(1)
            val element: SvgElementBase?
            if (id.length != 0) {
                // The root is matched without using the cache. Other ids go through the HashMap in
                // holder, which also stores misses as null, so containsKey decides whether
                // findElementById has to walk the tree again.
                if (id == (context as SvgRoot).id) {
                    element = context as SvgRoot
                } else {
                    val cache = holder as HashMap<String, SvgElementBase?>
                    if (cache.containsKey(id)) {
                        element = cache[id]
                    } else {
                        element = findElementById(context as SvgRoot, id)
                        cache[id] = element
                    }
                }
            } else {
                element = null
            }
            return element
        }
        return null
    }

    /**
     * Any previous controller is closed before a new one is created for the session. Codecs the
     * new controller refuses are removed from the set, so afterwards the set holds only accepted
     * codecs, and removeMediaCodec never forwards a codec the controller did not take.
     */
    fun startLoudnessController(audioSessionId: Int) {
        val current = holder as LoudnessCodecController?
        if (current != null) {
            current.close()
            holder = null
        }
        val controller = LoudnessCodecController.create(audioSessionId, DirectExecutor.INSTANCE, PlatformLoudnessListener(this))
        holder = controller
        val iterator = (context as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /**
     * A null name throws NullPointerException here instead of being caught later by build().
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        context = backendName
    }

    @Synchronized
    fun reportTelemetry(startTimeMillis: Long, statusCode: Int, latencyMillis: Int, endTimeMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastTime = holder as AtomicLong
        // Logs only when no time is recorded or more than 30 minutes have passed since it.
        if (lastTime.get() == -1L || elapsedRealtime - lastTime.get() > 1800000L) {
            val client = state as TelemetryClient
            val invocations = Arrays.asList(MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis))
            client.log(TelemetryData(0, invocations)).addOnFailureListener(androidx.recyclerview.widget.j(this, elapsedRealtime, 12))
            return
        }
    }

    /**
     * This must run before consume. It stores the adjuster in state, opens the metadata track in
     * holder and sends it the format from context; a() and b() are called on idGenerator before d
     * is read as the track id.
     */
    override fun init(timestampAdjuster: TimestampAdjuster?, output: ExtractorOutput, idGenerator: g7_2) {
        this.state = timestampAdjuster
        idGenerator.a()
        idGenerator.b()
        // Track type 5: metadata.
        val track = output.track(idGenerator.d, 5)
        this.holder = track
        track.format(context as a_2)
    }

    /**
     * checkStateNotNull throws if init has not stored an adjuster yet.
     */
    override fun consume(data: ParsableByteArray) {
        Assertions.checkStateNotNull(state as TimestampAdjuster?)
        Util.DEVICE_DEBUG_INFO
        val adjuster = state as TimestampAdjuster
        // -9223372036854775807L marks an unset time.
        val sampleTimeUs = synchronized(adjuster) {
            // The sample time is the last unadjusted timestamp plus the offset when one has been
            // seen, and otherwise the adjuster's first sample timestamp. Both reads hold the
            // adjuster's lock.
            val lastUnadjustedUs = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjustedUs != -9223372036854775807L) lastUnadjustedUs + adjuster.timestampOffsetUs else adjuster.getFirstSampleTimestampUs()
        }
        val offsetAdjuster = state as TimestampAdjuster
        val offsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.timestampOffsetUs
        }
        // If either time is still unset, the data is left unread and nothing is written. Otherwise
        // a changed offset first produces a new format with subsampleOffsetUs, sent to the track
        // before the sample. Then all remaining bytes are written as one sample stamped with
        // sampleTimeUs.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = context as a_2
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.subsampleOffsetUs = offsetUs
                val updated = a_2(builder)
                context = updated
                (holder as TrackOutput).format(updated)
            }
            val sampleSize = data.bytesLeft()
            (holder as TrackOutput).sampleData(data, sampleSize, 0)
            (holder as TrackOutput).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * The result goes to the manager in holder, with the name and list kept at construction; url
     * and headers are not passed on.
     */
    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        val list = state as ArrayList<*>?
        (holder as UploadManager).handleUploadResult(true, status, error, body, context as String?, list)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Only kind 2 can be copied. The copy starts from a clone of context and receives a clone
        // of each entry in holder, in the same order.
        return when (this.kind) {
            2 -> {
                val copy = DataHolder((context as com.google.android.gms.internal.measurement.b_2).clone())
                for (entry in holder as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                    (copy.holder as ArrayList<Any?>).add(entry.clone())
                }
                copy
            }
            // Other kinds do not support copies.
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * For the pool kind, context is the factory, state the resetter and holder the backing pool.
     * release marks a Poolable as released, resets the instance, and returns whatever the pool's
     * release reports.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.getVerifier().isReleased = true
        }
        (state as Resetter).reset(instance)
        return (holder as SimplePool<Any>).release(instance)
    }

    /**
     * The request is marked LOADED, the bitmap work is posted to the image view, and the
     * continuation is resumed at once without waiting for the posted task. A
     * CancellableContinuation can be resumed only once, so this must run once per request.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val loaded = LoadState.LOADED
        val request = context as ImageRequest
        request.loadState = loaded
        val imageView = state as ImageView
        imageView.post(a0_2(2, imageView, bitmap, request, false))
        (holder as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
    }

    /**
     * An empty pool makes the factory create a new instance, logged at VERBOSE when that tag is
     * loggable. The released mark is cleared on every Poolable handed out, undoing the mark that
     * release sets.
     */
    override fun acquire(): Any? {
        var instance = (holder as SimplePool<Any>).acquire()
        if (instance == null) {
            instance = (context as Factory<*>).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.getVerifier().isReleased = false
        }
        return instance
    }

    /**
     * All the image-reader methods reset the shared buffered stream to its mark first, so each one
     * reads from the same start.
     */
    override fun success(options: BitmapFactory.Options?): Bitmap? {
        val stream = (context as com.bumptech.glide.load.data.i).c as RecyclableBufferedInputStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * The work runs on the single-thread executor in holder, and the returned task is completed
     * through source.
     */
    override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        val source = TaskCompletionSource<AppSetIdInfo>()
        val task = kl0(this, 13, source)
        (holder as ExecutorService).execute(task)
        return source.task
    }

    /**
     * This is a linear scan over all cues. A cue is active when start <= timeUs < end, so a cue
     * ending at 2000 is not returned at 2000.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val cues = ArrayList<Cue>()
        val cuesWithUnsetLine = ArrayList<CueInfo>()
        var index = 0
        while (true) {
            val cueInfos = context as List<*>
            if (index >= cueInfos.size) {
                break
            }
            val startIndex = index * 2
            val times = state as LongArray
            if (times[startIndex] <= timeUs && timeUs < times[startIndex + 1]) {
                val info = cueInfos[index] as CueInfo
                val cue = info.cue
                // -3.4028235E38f is -Float.MAX_VALUE, the value treated here as an unset line.
                if (cue.line == -3.4028235E38f) {
                    cuesWithUnsetLine.add(info)
                } else {
                    cues.add(cue)
                }
            }
            index++
        }
        // Cues with an unset line are sorted with IndexedComparator(2) and added after the cues
        // that have a line.
        Collections.sort(cuesWithUnsetLine, IndexedComparator(2))
        // Cues without a line get consecutive line numbers counted from the end.
        for (position in cuesWithUnsetLine.indices) {
            // For example, two such cues get lines -1 and -2, both with lineType 1.
            val builder = cuesWithUnsetLine[position].cue.buildUpon()
            builder.line = (-1 - position).toFloat()
            builder.lineType = 1
            cues.add(builder.build())
        }
        return cues
    }

    override fun getDescription(): ClipDescription? {
        return state as ClipDescription?
    }

    /**
     * The index refers to the sorted times in holder; an index outside 0 until size fails
     * checkArgument.
     */
    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = holder as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    override fun getEventTimeCount(): Int {
        return (holder as LongArray).size
    }

    /**
     * The search runs over the sorted times in holder. A result equal to the array size means no
     * such time exists and becomes -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = holder as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false)
        return if (index >= times.size) -1 else index
    }


    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun stopGrowingBuffers() {
        val stream = (context as com.bumptech.glide.load.data.i).c as RecyclableBufferedInputStream
        synchronized(stream) {
            // With marklimit capped at the current buffer size, the buffer does not grow further
            // for the mark; reading past that limit can invalidate the mark the other methods
            // reset to.
            stream.marklimit = stream.buf.size
        }
    }

    override fun getContentUri(): Uri {
        return context as Uri
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val stream = (context as com.bumptech.glide.load.data.i).c as RecyclableBufferedInputStream
        stream.reset()
        return HeaderParserUtils.getOrientation(holder as ArrayList<*>, stream, state as ArrayPool)
    }

    override fun requestPermission() {
    }

    override fun getLinkUri(): Uri? {
        return holder as Uri?
    }

    @Throws(IOException::class)
    override fun getImageTypes(): ImageHeaderParser.ImageType {
        val stream = (context as com.bumptech.glide.load.data.i).c as RecyclableBufferedInputStream
        stream.reset()
        return HeaderParserUtils.getType(holder as ArrayList<*>, stream, state as ArrayPool)
    }

    /**
     * Every missing required field is listed: with both unset the message is "Missing required
     * properties: backendName priority". state may stay null.
     */
    fun build(): TransportContext {
        var missing: String
        if (context as String? == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (holder as Priority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext(context as String, state as ByteArray?, holder as Priority)
    }

    fun doHandleErrorInAnotherThread(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        // Nine bytes cover the start code (4), identifier (4) and type code (1) read below.
        // Shorter input returns without reading anything, and a mismatch leaves the buffer 9 bytes
        // further on.
        if (seiBuffer.bytesLeft() < 9) {
            return
        }
        val startCode = seiBuffer.readInt()
        val identifier = seiBuffer.readInt()
        val userDataTypeCode = seiBuffer.readUnsignedByte()
        // 434 is the 0x1B2 user data start code, 1195456820 the "GA94" identifier.
        if (startCode == 434 && identifier == 1195456820 && userDataTypeCode == 3) {
            (holder as com.google.android.material.datepicker.b_2).a(presentationTimeUs, seiBuffer)
        }
    }

    /**
     * One text track is opened per format in context, in order, so state must be as long as that
     * list, which the kind 13 constructor ensures. A format whose MIME type is neither CEA-608 nor
     * CEA-708 fails checkArgument. b() is called again before e is read as the format id.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: g7_2) {
        var index = 0
        while (true) {
            val outputs = state as Array<TrackOutput?>
            if (index >= outputs.size) {
                return
            }
            idGenerator.a()
            idGenerator.b()
            // Track type 3: text.
            val track = output.track(idGenerator.d, 3)
            val format = (context as List<*>)[index] as a_2
            val mimeType = format.n
            val valid = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Assertions.checkArgument("Invalid closed caption MIME type provided: " + mimeType, valid)
            val builder = FormatBuilder()
            idGenerator.b()
            builder.id = idGenerator.e
            builder.containerMimeType = MimeTypes.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.e
            builder.language = format.d
            builder.accessibilityChannel = format.K
            builder.initializationData = format.q
            TrackFormats.output(builder, track)
            outputs[index] = track
            index++
        }
    }

    /**
     * A non-zero resource id is resolved through ContextCompat first. Without one, or when that
     * gives null, the TypedArray's own color state list is returned.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = state as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ContextCompat.getColorStateList(context as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Returns -1 until prepare has stored an input.
     */
    fun getPosition(): Long {
        val input = holder as DefaultExtractorInput?
        return if (input != null) input.position else -1L
    }


    /** Returns the document size in pixels, or a box of -1 when it cannot be given. */
    fun getDocumentDimensions(): Box {
        // The width must be non-zero and in absolute units, not %, em or ex. The height follows
        // the same rule or is derived: with no height, a viewBox gives width times its height over
        // its width, so 300 with a 600 by 400 viewBox gives 200. Without a viewBox the height
        // equals the width.
        val root = context as SvgRoot
        val width = root.width
        val height = root.height
        if (width != null && !width.isZero()) {
            val percent = LengthUnit.percent
            val widthUnit = width.unit
            if (widthUnit != percent) {
                val em = LengthUnit.em
                if (widthUnit != em) {
                    val ex = LengthUnit.ex
                    if (widthUnit != ex) {
                        val widthPx = width.floatValue(96.0f)
                        val heightPx: Float
                        if (height != null) {
                            if (height.isZero() || height.unit == percent || height.unit == em || height.unit == ex) {
                                return Box(-1.0f, -1.0f, -1.0f, -1.0f)
                            }
                            heightPx = height.floatValue(96.0f)
                        } else {
                            val viewBox = (context as SvgRoot).viewBox
                            heightPx = if (viewBox != null) viewBox.height * widthPx / viewBox.width else widthPx
                        }
                        return Box(0.0f, 0.0f, widthPx, heightPx)
                    }
                }
            }
        }
        return Box(-1.0f, -1.0f, -1.0f, -1.0f)
    }

    override fun toString(): String {
        // Kind 28 prints the context name followed by the node values in braces, as in name{a, b},
        // and a null value prints as null. Every other kind uses the default toString.
        return when (this.kind) {
            28 -> {
                val builder = StringBuilder(32)
                builder.append(context as String?)
                builder.append('{')
                var node = (state as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value as NodeValue?
                    builder.append(separator)
                    if (value != null && NodeValue::class.java.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * This is the same fallback as getColorStateList, except that a non-zero resource id always
     * returns ResourceLoader's result, even when that is null.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = state as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceLoader.getDrawable(context as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable there is no fallback: a missing attribute or resource id 0 gives null.
     * The lookup in the x_2.a() manager runs under that manager's lock.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((state as TypedArray).hasValue(index)) {
            val resourceId = (state as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = x_2.a()
                val appContext = context as Context
                val drawable = synchronized(manager) {
                    manager.a.c(resourceId, appContext, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null for resource id 0 or a restricted context. holder is reused as the TypedValue
     * across calls and is created on first use, so holder must be null or a TypedValue.
     */
    fun getFont(index: Int, style: Int, callback: u0_2?): Typeface? {
        val resourceId = (state as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        if (holder as TypedValue? == null) {
            holder = TypedValue()
        }
        val typedValue = holder as TypedValue
        val tempTypedValue = ResourcesCompat.sTempTypedValue
        val appContext = context as Context
        return if (!appContext.isRestricted) ResourcesCompat.loadFont(appContext, resourceId, typedValue, style, callback, true, false) else typeface
    }

    /**
     * holder gets a new input on every call, but an extractor chosen earlier is kept, and init is
     * then not called again. With a single candidate it is used without sniffing. Otherwise each
     * candidate is sniffed in order and the first that accepts wins; an EOFException moves on to
     * the next one.
     */
    @Throws(IOException::class)
    fun prepare(reader: DataReader, uri: Uri, headers: Map<*, *>?, position: Long, length: Long, output: MediaOutput) {
        val input = DefaultExtractorInput(reader, position, length)
        holder = input
        if (state as Extractor? != null) {
            return
        }
        val extractors = (context as ExtractorsFactory).createExtractors(uri, headers)
        val sniffFailures = ImmutableList.builderWithExpectedSize(extractors.size)
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        state = extractor
                        break
                    }
                    sniffFailures.add(extractor.getUnderlyingImplementation())
                } catch (_: EOFException) {
                    // The input ended while sniffing; the next extractor is tried.
                } finally {
                    // Between attempts the input must not have moved unless an extractor was
                    // chosen, and the peek position is reset so the next candidate sniffs from the
                    // start.
                    Assertions.checkState(state as Extractor? != null || input.position == position)
                    input.peekBufferPosition = 0
                }
            }
            // When no candidate matched, UnrecognizedInputFormatException is thrown with the names
            // of all candidates in its message.
            if (state as Extractor? == null) {
                val joiner = Joiner(", ")
                val names = Lists.transform(ImmutableList.copyOf(extractors), IndexedFunction(5)).iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, names)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                val failures = sniffFailures.build()
                val exception = UnrecognizedInputFormatException(message, null, false, 1)
                ImmutableList.copyOf(failures)
                throw exception
            }
        } else {
            state = extractors[0]
        }
        (state as Extractor).init(output)
    }
}
