/*
 * Plays many small roles, chosen by which constructor built the instance, with three untyped slots
 * and a boolean holding that role's state. As an ExtractorOutput it wraps another output, caching
 * one TextTrackOutput per text track id and marking them ended when tracks end. As a
 * track-selection callback it builds one mi1 per track of a group, and several constructors and
 * methods manage an Android Spatializer listener and capability check. Other roles cover a
 * reentrancy-guarded Glide registry supplier, a disk-cache editor, a lazily read string
 * preference, launching an image editor and building an image viewer dialog.
 */
package app.adapter

import actions.DialogAction
import analytics.CursorUtil
import analytics.RegistryFactory
import android.app.ActivityOptions
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.h_2
import androidx.appcompat.app.k_2
import androidx.appcompat.app.y_2
import androidx.fragment.app.m1_2
import androidx.fragment.app.r_2
import androidx.lifecycle.d1_2
import renmero.items.Folder
import renmero.items.Media
import audio.AudioListener
import checks.Preconditions
import com.bumptech.glide.Glide
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.EditImageActivity
import com.google.android.gms.internal.ads.f50
import com.google.android.gms.internal.ads.gu0
import com.google.android.gms.internal.ads.hv0
import com.google.android.gms.internal.ads.li1
import com.google.android.gms.internal.ads.mi1
import com.google.android.gms.internal.ads.pt0
import com.google.android.gms.internal.ads.qi1
import com.google.android.gms.internal.ads.rc1
import com.google.android.gms.internal.ads.ri1
import com.google.android.gms.internal.ads.s7_2
import com.google.android.gms.internal.ads.ti1
import com.google.android.gms.internal.ads.v5_2
import com.google.android.gms.internal.ads.v7_2
import com.google.android.gms.internal.ads.wi1
import com.google.android.gms.internal.ads.wu0
import com.google.android.gms.internal.ads.zt0
import com.google.android.gms.internal.ads.zzarn
import com.google.android.gms.internal.measurement.e6_2
import app.gallery.ActionBroadcastReceiver
import app.gallery.LifecycleScopes
import app.gallery.MediaUris
import compat.ActivityOptionsWrapper
import concurrent.HandlerExecutor
import dialog.DismissListener
import dialog.KeyListener
import dialog.ShowListener
import diskcache.CacheEntry
import diskcache.DiskCache
import editor.CoverCallback
import entitlement.EntitlementObserver
import entitlement.PreferenceStore
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.ProgressObserver
import imageviewer.DialogStyle
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.KeyValueMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metadata.MetadataStore
import model.TransferType
import modules.AppModule
import monitor.NetworkMonitor
import app.net.ads.NetworkStateDispatcher
import operation.ConflictStrategy
import operation.TransferTask
import spatial.SelectionListener
import spatial.SpatializerListener
import suppliers.Supplier
import system.SystemServices
import tasks.CallbackTask
import toast.Toasts
import trace.TraceUtils
import util.Assertions
import util.Clock
import util.HandlerWrapper
import app.fileops.DeviceUtils
import utils.FileUtils
import app.fileops.MediaPathResolver
import app.fileops.PathUtils
import view.ImageViewerView
import viewer.BuilderData
import app.gallery.ui.TaskRunnable

/**
 * Original MediaEditor, kept out of the build for its roles that serve library internals (media3
 * extractor outputs/track selection/spatializer, Glide registry, disk cache editor, preference
 * store, GMS ads, network monitor, image viewer dialog with missing ImageViewerView/BuilderData).
 * The app roles (edit, print file, copy/move conflict result) live on in MediaEditor.kt.
 *
 * Each constructor fills primary, secondary, tertiary and flag with different types, and each
 * method casts them back to what its matching constructor stored. A method called on an instance
 * built by another constructor fails with ClassCastException or a null cast.
 */
class MediaEditorLibraryKinds : ExtractorOutput, Supplier<Any>, ti1, m1_2 {
    /**
     * As a val, it is assigned exactly once in each constructor; constructors that never set
     * secondary, tertiary or flag leave them at null and false.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Its meaning changes with the role: the external-editor choice in edit, the reentrancy guard
     * in get, the loaded marker in getValue, the non-text-track marker in track, the pending-stop
     * marker in stop, and whether the spatializer reports a nonzero immersive level.
     */
    @JvmField
    var flag = false

    /**
     * Only tertiary carries state in this role; primary is set to null explicitly so the val is
     * assigned.
     */
    constructor(request: zzarn) {
        flag = false
        primary = null
        secondary = null
        tertiary = request
    }

    companion object {
        // Builds a rotation about the Y axis only, taken from the given rotation matrix.
        @JvmStatic
        fun setYawRotation(matrix: FloatArray, rotation: FloatArray) {
            // Example: rotation[8] = 0.6 and rotation[10] = 0.8 give a length of 1, so matrix[0]
            // and matrix[10] become 0.8, matrix[2] becomes 0.6 and matrix[8] becomes -0.6; all
            // other entries keep their identity values. If both inputs are 0, the length is 0 and
            // the float divisions produce NaN.
            Matrix.setIdentityM(matrix, 0)
            val m10 = rotation[10]
            val m8 = rotation[8]
            // Dividing by this length normalizes the two components, so cos and sin have squares
            // summing to 1 even when the source rotation also tilts the Y axis.
            val length = Math.sqrt((m8 * m8 + m10 * m10).toDouble()).toFloat()
            val cos = rotation[10] / length
            matrix[0] = cos
            val sin = rotation[8]
            matrix[2] = sin / length
            matrix[8] = -sin / length
            matrix[10] = cos
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Ends the edit on the disk cache as unsuccessful by passing false; it needs the instance
        // built by the disk-cache constructor.
        DiskCache.completeEdit(tertiary as DiskCache, this, false)
    }

    suspend fun prepareFile(medias: ArrayList<*>, index: Int, cursor: CursorUtil) {
        // flag is cleared before suspending, and tertiary is replaced only after createFile
        // returns on the IO dispatcher, so if createFile throws, tertiary keeps its old value.
        flag = false
        val observer = secondary as EntitlementObserver
        tertiary = withContext(Dispatchers.IO) {
            observer.createFile(medias, index, cursor)
        } as File
    }

    /**
     * The callback is installed on the launcher before any early return, so the launcher holds it
     * even when no activity is started.
     */
    fun edit(done: (Boolean) -> Unit) {
        val launcher = (primary as BaseGalleryActivity).editLauncher
        val media = secondary as Media
        var uri = media.uriOfMediaContent
        var path = media.path
        val callback = CoverCallback(this, 17, done)
        launcher.callback = callback
        val activity = launcher.activity as k_2
        if (path == null) {
            // A URI whose path cannot be resolved ends the method silently, with no intent and no
            // toast.
            path = MediaPathResolver.getPath(activity, uri) ?: return
        }
        val mimeType = MediaPathResolver.getMimeType(activity, uri)
        val external = flag
        val intent: Intent
        // The in-app editor is used only for non-external edits of image MIME types; every other
        // case goes to whatever app handles android.intent.action.EDIT.
        if (!external && mimeType.startsWith("image")) {
            intent = Intent(activity, EditImageActivity::class.java)
            intent.putExtra("from_app", true)
        } else {
            intent = Intent("android.intent.action.EDIT")
        }
        intent.setDataAndType(uri, mimeType)
        if (external) {
            // For /x/a.jpg the base name becomes a_1, and the file is built in /x from that name
            // and the extension from PathUtils.getExtension. That file's content URI is used as
            // output only when the original cannot be overwritten; otherwise the editor gets the
            // source URI as output.
            val parent = PathUtils.getParentPath(path)
            val name = PathUtils.getFileName(path).substringBeforeLast('.') + "_1"
            val extension = PathUtils.getExtension(path)
            val file = File(parent, e6_2.f(name, ".", extension))
            if (!FileUtils.canOverwrite(activity, path)) {
                uri = MediaUris.toContentUri(Uri.fromFile(file))
            }
            intent.putExtra("output", uri)
            // Flag 1 grants read access and 3 grants read and write, so under scoped storage the
            // intent carries only read access.
            if (DeviceUtils.isScopedStorage()) {
                intent.addFlags(1)
            } else {
                intent.addFlags(3)
            }
            val activities: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
                activity.packageManager.queryIntentActivities(intent, y_2.e())
            } else {
                activity.packageManager.queryIntentActivities(intent, 65536)
            }
            // Each app that can handle the intent gets read and write access to the output URI,
            // because the external editor is started without a fixed package.
            for (info in activities) {
                activity.grantUriPermission(info.activityInfo.packageName, uri, 3)
            }
        }
        intent.putExtra("real_file_path_2", path)
        // A non-null transition view causes a shared-element launch under the name edit_image, and
        // is_transient tells the editor that this is happening.
        val transitionView = tertiary as View?
        intent.putExtra("is_transient", transitionView != null)
        val resultLauncher = launcher.resultLauncher
        try {
            if (transitionView == null) {
                resultLauncher.launch(intent, null)
            } else {
                transitionView.transitionName = "edit_image"
                resultLauncher.launch(
                    intent,
                    ActivityOptionsWrapper(ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "edit_image"))
                )
            }
        } catch (e: ActivityNotFoundException) {
            // A missing editor shows the no_app_found toast, while any other launch failure shows
            // the exception's message.
            Toasts.fromResource(activity, R.string.no_app_found, 0).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toasts.fromText(activity, e.message.toString(), 0).show()
        }
    }

    /**
     * Under the cache lock, checks that this editor still owns the entry and throws
     * IllegalStateException otherwise. For an entry not yet readable, it sets slot 0 of the
     * written flags before handing out the first dirty file.
     */
    fun getFile(): File {
        val cache = tertiary as DiskCache
        return synchronized(cache) {
            val entry = primary as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (secondary as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            // mkdirs recreates the cache directory if it is missing, so the caller can write the
            // returned file straight away.
            cache.directory.mkdirs()
            file
        }
    }

    /**
     * Forwards first, then marks every cached text track as ended, but only if track has already
     * seen a non-text track.
     */
    override fun endTracks() {
        (primary as ExtractorOutput).endTracks()
        if (flag) {
            @Suppress("UNCHECKED_CAST")
            val tracks = tertiary as SparseArray<TextTrackOutput>
            for (i in 0 until tracks.size()) {
                tracks.valueAt(i).ended = true
            }
        }
    }

    /**
     * Does nothing unless flag is set; otherwise it posts TaskRunnable(10, this) to the handler in
     * tertiary and clears flag, so a second call is a no-op.
     */
    fun stop() {
        if (!flag) {
            return
        }
        val task = TaskRunnable(10, this)
        (tertiary as HandlerWrapper).post(task)
        flag = false
    }

    /**
     * The first call reads the preference stored under key primary and caches it in secondary;
     * later calls return the cached value, even a cached null, without touching the store.
     */
    fun getValue(): String? {
        if (!flag) {
            flag = true
            secondary = (tertiary as PreferenceStore).getPreferences().getString(primary as String, null)
        }
        return secondary as String?
    }

    /**
     * flag detects a call that re-enters get while the registry is being created. The finally
     * block resets it and closes the trace section even when createRegistry throws, so a failed
     * attempt can be retried.
     */
    override fun get(): Any {
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(TraceUtils.sectionName("Glide registry"))
        flag = true
        try {
            return RegistryFactory.createRegistry(primary as Glide, secondary as List<*>, tertiary as AppModule)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    /**
     * Registers the state listener at most once: after the first call both slots are set, so later
     * calls with other parameters or loopers are ignored.
     */
    fun ensureListener(parameters: wi1, looper: Looper) {
        if (tertiary == null && secondary == null) {
            tertiary = ri1(parameters)
            val handler = Handler(looper)
            secondary = handler
            (primary as Spatializer).addOnSpatializerStateChangedListener(v7_2(handler, 2), tertiary as ri1)
        }
    }

    fun setValue(value: String?) {
        val editor: SharedPreferences.Editor = (tertiary as PreferenceStore).getPreferences().edit()
        editor.putString(primary as String, value)
        editor.apply()
        // The cache is updated right after apply, so getValue on an already loaded instance
        // returns this value without rereading the store.
        secondary = value
    }

    fun canBeSpatialized(format: v5_2, attributes: rc1): Boolean {
        val isJoc = "audio/eac3-joc" == format.m
        val channelCount = format.z
        // Example: an eac3-joc format reporting 16 channels is checked as 12. A mask of 0 returns
        // false without consulting the Spatializer.
        val channelMask = hv0.o(if (isJoc && channelCount == 16) 12 else channelCount)
        if (channelMask == 0) {
            return false
        }
        val builder = AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask)
        val sampleRate = format.A
        // A sample rate of -1 leaves the rate unset on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (primary as Spatializer).canBeSpatialized(attributes.a().c as AudioAttributes, builder.build())
    }

    override fun seekMap(seekMap: SeekMap) {
        (primary as ExtractorOutput).seekMap(seekMap)
    }

    /**
     * Creates one mi1 per index below group.a. Each track gets its own support flags but shares
     * the same constraints, enabled flag and the single li1 built from the parameters; the array
     * and its count go to gu0.l.
     */
    override fun r(rendererIndex: Int, group: f50, support: IntArray): wu0 {
        val parameters = primary as wi1
        val li = li1(parameters)
        val mixedSupport = (tertiary as IntArray)[rendererIndex]
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (index < group.a) {
            val supportFlags = support[index]
            val constraints = secondary as qi1
            val enabled = flag
            val track = mi1(rendererIndex, group, index, constraints, supportFlags, enabled, li)
            val newCount = count + 1
            val length = items.size
            if (length < newCount) {
                // The array starts with room for 4 and grows through zt0.k whenever the next track
                // would not fit.
                items = Arrays.copyOf(items, zt0.k(length, newCount))
            }
            items[count] = track
            index++
            count = newCount
        }
        return gu0.l(count, items)
    }

    override fun track(id: Int, type: Int): TrackOutput {
        val output = primary as ExtractorOutput
        // Only text tracks (type 3) are wrapped; any other track marks the output as having non-text tracks.
        if (type != 3) {
            flag = true
            return output.track(id, type)
        }
        @Suppress("UNCHECKED_CAST")
        val tracks = tertiary as SparseArray<TextTrackOutput>
        // Repeated calls with the same id return the cached wrapper, so each text track is wrapped
        // only once.
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = TextTrackOutput(output.track(id, type), secondary as TextParserFactory)
        tracks.put(id, created)
        return created
    }

    /**
     * Track-selection role used by r: primary holds the parameters, secondary the constraints and
     * tertiary the per-renderer support array.
     */
    constructor(parameters: wi1, constraints: qi1, flag: Boolean, supports: IntArray) {
        primary = parameters
        secondary = constraints
        this.flag = flag
        tertiary = supports
    }

    constructor(value: Any?, config: s7_2) {
        flag = false
        primary = value
        secondary = config
        tertiary = null
    }

    /**
     * Copy or move role, where flag is true for a move.
     */
    constructor(activity: BaseGalleryActivity, folder: Folder, medias: List<Media>, move: Boolean) {
        primary = activity
        secondary = folder
        tertiary = medias
        flag = move
    }

    constructor(context: Context) {
        primary = context.applicationContext
    }

    /**
     * flag records whether the spatializer reports a nonzero immersive audio level.
     */
    constructor(spatializer: Spatializer) {
        primary = spatializer
        flag = spatializer.immersiveAudioLevel != 0
    }

    /**
     * Both arguments are checked before they are stored, so a null store or an empty key fails at
     * construction rather than on the first getValue.
     */
    constructor(store: PreferenceStore, key: String) {
        Objects.requireNonNull(store)
        tertiary = store
        Preconditions.checkNotEmpty(key)
        primary = key
    }

    /**
     * Edit role used by edit: flag selects the external editor, and tertiary holds the optional
     * transition view.
     */
    constructor(activity: BaseGalleryActivity, media: Media, external: Boolean, transitionView: View?) {
        primary = activity
        secondary = media
        flag = external
        tertiary = transitionView
    }

    /**
     * secondary is created here for prepareFile, which later stores its File in tertiary.
     */
    constructor(activity: BaseGalleryActivity) {
        primary = activity
        secondary = EntitlementObserver(activity)
    }

    /**
     * Image viewer role: the view, its callbacks and the dialog are set up first, and primary
     * receives the finished dialog last.
     */
    constructor(context: Context, builderData: BuilderData) {
        tertiary = builderData
        val viewerView = ImageViewerView(context)
        secondary = viewerView
        flag = true
        viewerView.isZoomingAllowed = true
        viewerView.isSwipeToDismissAllowed = true
        viewerView.containerPadding = builderData.containerPadding
        viewerView.imagesMargin = 0
        viewerView.overlayView = builderData.overlayView
        viewerView.setBackgroundColor(builderData.backgroundColor)
        viewerView.setImages(builderData.images, builderData.startPosition)
        viewerView.onPageChange = r_2(15, this)
        viewerView.onDismiss = DialogAction(22, this)
        val dialog: Dialog = h_2(
            context,
            if (builderData.hideStatusBar) DialogStyle.ImageViewerDialog_NoStatusBar else DialogStyle.ImageViewerDialog_Default
        ).setView(viewerView)
            .a(KeyListener(this)).create()
        dialog.setOnShowListener(ShowListener(this))
        dialog.setOnDismissListener(DismissListener(this))
        primary = dialog
    }

    /**
     * The two 16-float slots hold 4x4 matrices, the size setYawRotation fills.
     */
    constructor() {
        primary = FloatArray(16)
        secondary = FloatArray(16)
        tertiary = pt0(1)
    }

    /**
     * Extractor-wrapper role used by track, endTracks and seekMap; the SparseArray of text tracks
     * starts empty.
     */
    constructor(output: ExtractorOutput, parserFactory: TextParserFactory) {
        primary = output
        secondary = parserFactory
        tertiary = SparseArray<TextTrackOutput>()
    }

    /**
     * Both handlers come from the clock: tertiary runs on looper and receives the posts from stop,
     * while the receiver's handler runs on eventLooper.
     */
    constructor(context: Context, looper: Looper, eventLooper: Looper, listener: AudioListener, clock: Clock) {
        primary = context.applicationContext
        tertiary = clock.createHandler(looper, null)
        secondary = ActionBroadcastReceiver(this, clock.createHandler(eventLooper, null), listener)
    }

    constructor(glide: Glide, modules: List<*>, appModule: AppModule) {
        primary = glide
        secondary = modules
        tertiary = appModule
    }

    constructor(monitor: NetworkMonitor, dispatcher: NetworkStateDispatcher) {
        tertiary = CallbackTask(3, this)
        secondary = monitor
        primary = dispatcher
    }

    /**
     * extended selects a KeyValueMap of 8192 instead of 1024 and is kept in flag; the map starts
     * unmarked inside the AtomicMarkableReference.
     */
    constructor(store: MetadataStore, extended: Boolean) {
        tertiary = store
        secondary = AtomicReference<Any?>(null)
        flag = extended
        val map = KeyValueMap(if (extended) 8192 else 1024)
        primary = AtomicMarkableReference(map, false)
    }

    /**
     * Readable entries need no written flags, so secondary stays null; otherwise it holds one flag
     * per cache value, and getFile sets index 0.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        tertiary = cache
        primary = entry
        secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * With no context, no AudioManager or disabled set to true, every slot stays null and flag
     * false; a null disabled counts as enabled.
     */
    constructor(context: Context?, selectionListener: SelectionListener, disabled: Boolean?) {
        val manager: AudioManager? = if (context == null) {
            null
        } else {
            SystemServices.getAudioManager(context)
        }
        if (manager != null && (disabled == null || !disabled)) {
            val spatializer = manager.spatializer
            primary = spatializer
            flag = spatializer.immersiveAudioLevel != 0
            val listener = SpatializerListener(selectionListener)
            tertiary = listener
            // The listener runs on the calling thread's looper, so this constructor must run on a
            // thread that has a Looper; checkNotNull and !! fail otherwise.
            val looper = Looper.myLooper()
            Assertions.checkNotNull(looper)
            val handler = Handler(looper!!)
            secondary = handler
            spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler), listener)
            return
        }
        primary = null
        flag = false
        secondary = null
        tertiary = null
    }
}
