/*
 * Keeps one integer tag and one target object and serves many library callback roles through them.
 * Each secondary constructor picks a tag and builds or takes the target, and each interface method
 * casts target to the single type its role expects. So a holder answers correctly only the calls
 * that match how it was built; any other call fails on that cast. onApplyWindowInsets and
 * createLoader serve more than one role, so they branch on the tag. The companion object builds
 * targets that depend on the SDK level or on a size code.
 */
package analytics

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.TypedValue
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase_Impl

import ads.InterstitialAdController

import bottomsheet.EdgeToEdgeCallback
import bottomsheet.SheetDialog

import callbacks.HolderCallback

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.a70
import com.google.android.gms.internal.ads.g1_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import compat.CompatDelegate

import editor.FilterFragment
import filter.ImageFilterState

import app.gallery.ui2.BaseGalleryActivity

import graphics.InsetValues

import imagefilter.BitmapListener

import imageload.ImageRequestOptions

import app.task.ImageTypeReader

import inputcontent.InputContentInfoApi25

import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

import keyboard.KeyboardController

import layout.ChildLayoutParams

import loading.AssetFetcherFactory
import loading.AssetLoader
import loading.DelegatingLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.UriFetcherFactory

import playlist.PlaylistStore

import pooling.PooledEntry

import products.ProductsInteractor

import splash.SplashAttr

import sqlitedriver.SqlConnection
import sqlitedriver.SqlDriver

import sqlitehelper.OpenHelper

import sqlitesupport.SupportConnection

import telemetry.TelemetryClient
import telemetry.TelemetryService

import viewcompat.ContentInfoImpl
import viewcompat.InsetsControllerImpl26
import viewcompat.InsetsControllerImpl30
import viewcompat.InsetsControllerImpl35
import viewcompat.InsetsControllerImplBase
import viewcompat.InsetsListener
import viewcompat.ViewCompatHelper
import viewcompat.WindowInsetsWrapper

// Roles of TaggedHolder serving library internals (Glide loaders, GMS telemetry/app-set-id, insets
// controllers, ContentInfo compat, sqlite driver, CoordinatorLayout/NavigationView/sheet insets,
// Yandex interstitial events, filter bitmap listener): moved out of TaggedHolder.kt, nothing in the
// build constructs them. This file is not in the build; it keeps the original class as it was.
public open class TaggedHolderLibraryKinds public constructor(@JvmField public val _tag: Int, @JvmField public val target: Any?)
        : LoaderFactory, AssetFetcherFactory, UriFetcherFactory, com.google.android.gms.common.api.internal.j, InsetsListener, com.bumptech.glide.b_2, com.google.android.material.button.b_2,
        ContentInfoImpl, InterstitialAdEventListener, SqlDriver, BitmapListener, Continuation<Any?, Any?> {
    /**
     * The size is also the tag, and initialTarget picks the target from it. For example, 23 gives
     * AtomicInteger(0), 22 gives an empty ArrayDeque, and a size it does not list, such as 24,
     * gives an empty LinkedHashSet.
     */
    public constructor(size: Int): this(size, initialTarget(size)) {
    }

    public constructor(productsInteractor: ProductsInteractor): this(25, productsInteractor) {
    }

    /**
     * The tracker becomes the target, and the store gets a HolderCallback wrapping this holder
     * during construction, so the store keeps a reference to the holder from then on.
     */
    public constructor(store: PlaylistStore, tracker: a70): this(21, tracker) {
        store.register(HolderCallback(this))
    }

    public constructor(database: WorkDatabase_Impl): this(0, database) {
        EntityAdapter(database, 3)
    }

    public constructor(openHelper: OpenHelper): this(19, openHelper) {
    }

    /**
     * The target is the SDK-specific insets controller chosen by createInsetsController.
     */
    public constructor(window: Window, view: View): this(14, createInsetsController(window, view)) {
    }

    /**
     * The target depends on the API level: at 25 and above it is the platform-backed
     * InputContentInfoApi25, and below that it is a CompatDelegate over the same three values.
     */
    public constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri): this(18, createInputContentInfo(contentUri, description, linkUri)) {
    }

    public constructor(info: ContentInfo): this(13, info) {
    }

    /**
     * getWrapped, getSource, getClip and getFlags all cast target to ContentInfo. They work only
     * on a holder built from a ContentInfo (tag 13); on any other holder the cast throws.
     */
    public override fun getWrapped(): ContentInfo {
        return this.target as ContentInfo
    }

    /**
     * Ignores target: the fetcher is built only from the manager and filename passed in.
     */
    public override fun buildAssetFetcher(manager: AssetManager, filename: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(manager, filename, 0)
    }

    /**
     * The cast is to a nullable type, so a null target yields fresh default options. A non-null
     * target of another type still throws.
     */
    public override fun build(): ImageRequestOptions {
        val options = target as ImageRequestOptions?
        return options ?: ImageRequestOptions()
    }

    public override fun getSource(): Int {
        return (this.target as ContentInfo).getSource()
    }

    /**
     * Only an enabled report reaches the tracker; false leaves the tracker untouched.
     */
    public fun report(index: Int, enabled: Boolean) {
        val tracker = target as g1_2
        if(enabled) {
            tracker.a(index)
        }
    }

    /**
     * awaitingBitmap makes this a one-shot. The first bitmap after the flag is set clears it,
     * marks the target filter LOADED and hands the bitmap on. Later bitmaps are ignored until the
     * fragment sets the flag again.
     */
    public override fun onBitmap(bitmap: Bitmap) {
        val fragment = target as FilterFragment
        if(fragment.awaitingBitmap) {
            fragment.awaitingBitmap = false
            val filter = fragment.targetImageFilter
            filter.state = ImageFilterState.LOADED
            i5_2.i(fragment).S(bitmap)
        }

        return
    }

    /**
     * Writes the service's interface token, then a presence flag: 0 for a null TelemetryData
     * target, or 1 followed by the data written into the parcel. It then calls transact with code
     * 1 and no reply parcel. The finally recycles the parcel even when transact throws, but in
     * that case the task is never completed. On success the task completes with null as soon as
     * transact returns.
     */
    public override fun f(apiInterface: Any, taskCompletionSource: Any) {
        apiInterface as TelemetryClient
        taskCompletionSource as TaskCompletionSource<Any?>
        val service = apiInterface.getService() as TelemetryService
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.d)
        val telemetryData = target as TelemetryData?
        if(telemetryData == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            telemetryData.writeToParcel(obtain, 0)
        }

        try {
            val remote = service.c
            remote.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }

        taskCompletionSource.setResult(null)
    }

    /**
     * Tag 8 treats target as a SheetDialog and tag 11 as a NavigationView; any other tag treats it
     * as a CoordinatorLayout.
     */
    public override fun onApplyWindowInsets(v: View, n: WindowInsetsWrapper): WindowInsetsWrapper {
        when(this._tag) {
            8 -> {
                val dialog = target as SheetDialog
                // The old callback is removed before the new one is added, so repeated inset
                // dispatches leave exactly one EdgeToEdgeCallback on the behavior, always built
                // from the latest insets.
                val previous = dialog.edgeToEdgeCallback
                if(previous != null) {
                    dialog.behavior.callbacks.remove(previous)
                }

                val callback = EdgeToEdgeCallback(dialog.bottomSheet, n)
                dialog.edgeToEdgeCallback = callback
                callback.setWindow(dialog.getWindow())
                dialog.behavior.addCallback(callback)
                return n
            }
            11 -> {
                val navigationView = target as NavigationView
                // The rect is created lazily on the first dispatch and reused afterwards.
                if(navigationView.c == null) {
                    navigationView.c = Rect()
                }

                navigationView.c.set(n.left(), n.top(), n.right(), n.bottom())
                val presenter = navigationView.j_3
                val topInset = n.top()
                // The header's top padding is recomputed only when the top inset changes. It
                // equals the inset only when presenter.c has no children and presenter.y is set;
                // otherwise it is 0. For example, a top inset of 48 with no children and y true
                // gives top padding 48.
                if(presenter.A != topInset) {
                    presenter.A = topInset
                    val topPadding: Int
                    if(presenter.c.getChildCount() <= 0 && presenter.y) {
                        topPadding = presenter.A
                    } else {
                        topPadding = 0
                    }

                    val header = presenter.b
                    header.setPadding(0, topPadding, 0, header.getPaddingBottom())
                }

                val header = presenter.b
                // The bottom padding follows the bottom inset on every dispatch, whether or not
                // the top inset changed.
                header.setPadding(0, header.getPaddingTop(), 0, n.bottom())
                ViewCompatHelper.dispatchApplyWindowInsets(presenter.c, n)
                val impl = n.impl
                // The view skips drawing when there are no system window insets or
                // navigationView.b is null. The returned insets have their system window part
                // consumed, so it is not passed further down.
                navigationView.setWillNotDraw(if(impl.systemWindowInsets() == InsetValues.NONE || navigationView.b == null) true else false)
                navigationView.postInvalidateOnAnimation()
                return impl.consumeSystemWindowInsets()
            }
            else -> {
                val layout = target as CoordinatorLayout
                // Nothing runs when the insets are the same as the stored ones. Otherwise layout.o
                // records whether the top inset is positive. Drawing is disabled only when there
                // is no top inset and no background. The insets are returned unconsumed.
                if(layout.n != n) {
                    layout.n = n
                    layout.o = n.top() > 0
                    layout.setWillNotDraw(!layout.o && layout.getBackground() == null)
                    val impl = n.impl
                    if(!impl.isConsumed()) {
                        val childCount = layout.getChildCount()
                        for(i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            val viewMap = ViewCompatHelper.viewMap
                            if(child.getFitsSystemWindows() && (child.getLayoutParams() as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                                break
                            }
                        }
                    }

                    layout.requestLayout()
                }

                return n
            }
        }
    }

    public override fun getClip(): ClipData {
        return (this.target as ContentInfo).getClip()
    }

    /**
     * The target must be the ContentResolver that the URI fetcher reads through.
     */
    public override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(this.target as ContentResolver, uri, 0)
    }

    public override fun getFlags(): Int {
        return (this.target as ContentInfo).getFlags()
    }

    /**
     * Always reports a connection pool, whatever the tag.
     */
    public override fun hasConnectionPool(): Boolean {
        return true
    }

    /**
     * One TypedValue is reused for every lookup, and each resolveAttribute overwrites it. The
     * value handed to applyPostSplashScreenTheme therefore holds whatever the icon-size lookup
     * left in it.
     */
    public fun resolveSplashAttributes() {
        val value = TypedValue()
        val theme = (target as BaseGalleryActivity).getTheme()
        theme.resolveAttribute(SplashAttr.windowSplashScreenBackground, value, true)
        if(theme.resolveAttribute(SplashAttr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }

        theme.resolveAttribute(SplashAttr.splashScreenIconSize, value, true)
        applyPostSplashScreenTheme(theme, value)
    }

    /**
     * Clears data and header before pooling, so a pooled entry keeps none of its old contents.
     * Synchronized on this holder, so concurrent releases into the same deque are serialized.
     */
    @Synchronized
    public fun release(entry: PooledEntry) {
        entry.data = null
        entry.header = null
        (target as ArrayDeque<PooledEntry>).offer(entry)
    }


    public override fun onAdClicked() {
    }

    /**
     * onDismiss is called with true and then replaced with a no-op, so a second dismissal or a
     * show failure cannot run the waiting action twice. The ad reference is dropped as well.
     */
    public override fun onAdDismissed() {
        val controller = target as InterstitialAdController
        controller.onDismiss.invoke(true)
        controller.onDismiss = { }
        controller.interstitialAd = null
    }

    /**
     * A failure to show goes through the dismissal path, so the waiting action still runs.
     */
    public override fun onAdFailedToShow(adError: AdError) {
        onAdDismissed()
    }

    public override fun onAdImpression(impressionData: ImpressionData?) {
    }

    /**
     * Resets the skip counter once an ad is actually shown.
     */
    public override fun onAdShown() {
        (target as InterstitialAdController).preferences.setInterSkipCount(0)
    }

    /**
     * With no configured name, only ":memory:" is accepted. With a name, a match on the full path
     * or on the last path segment is enough. For example, configured "/data/x/app.db" accepts
     * "app.db" but throws for "other.db". The connection always wraps the writable database.
     */
    public override fun open(fileName: String): SqlConnection {
        val helper = target as OpenHelper
        val databaseName = helper.getDatabaseName()
        if(databaseName == null) {
            if(fileName != ":memory:") {
                throw IllegalArgumentException((java.lang.StringBuilder()).append("This driver is configured to open an in-memory database but a file-based named \'").append(fileName).append("\' was requested.").toString())
            }
        } else if(databaseName != fileName && databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast('/', fileName)) {
            val configuredName = helper.getDatabaseName()
            throw IllegalArgumentException((java.lang.StringBuilder()).append("This driver is configured to open a database named \'").append(configuredName).append("\' but \'").append(fileName).append("\' was requested.").toString())
        }

        return SupportConnection(helper.getWritableDatabase())
    }

    /**
     * Tag 5 reads assets through target as an AssetManager; any other tag delegates back through
     * this holder.
     */
    public override fun createLoader(registry: LoaderRegistry): Loader {
        return when(this._tag) {
            5 -> AssetLoader(this.target as AssetManager, 0, this)
            else -> DelegatingLoader(this)
        }
    }

    /**
     * Successful and cancelled tasks, and failures that are not an ApiException, pass through
     * unchanged. Status codes 43001, 43002, 43003 and 17 switch to the fallback client's app set
     * ID lookup. Code 43000 and code 15 are replaced by failed tasks with explanatory messages.
     * Any other code passes through as is.
     */
    public override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        if(!task.isSuccessful() && !task.isCanceled()) {
            val exception = task.getException()
            if(exception is ApiException) {
                val statusCode = exception.b.b
                if(statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if(statusCode == 43000) {
                        result = Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if(statusCode == 15) {
                        result = Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    result = ((target as AppSetIdProvider).fallbackClient as CompatDelegate).getAppSetIdInfo()
                }
            }
        }

        return result
    }


    public companion object {
        /**
         * Builds a TaggedHolder, not this class, with tag 17 around the platform's
         * CollectionItemInfo.
         */
        @JvmStatic
        public fun ofCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, heading: Boolean, selected: Boolean): TaggedHolder {
            return TaggedHolder(17,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected))
        }

        private fun initialTarget(size: Int): Any? {
            return when(size) {
                20 -> g1_2(1)
                22 -> ArrayDeque<Any?>(0)
                23 -> AtomicInteger(0)
                27 -> ImageTypeReader.getInstance().lazyService.value
                else -> LinkedHashSet<Any?>()
            }
        }

        /**
         * Picks a controller by SDK level: 35 and above, 30 to 34, 26 to 29, or the base class
         * below 26. Every branch shares one KeyboardController built over the view.
         */
        private fun createInsetsController(window: Window, view: View): Any {
            val keyboardController = KeyboardController(view)
            val sdk = Build.VERSION.SDK_INT
            return if(sdk >= 35) {
                InsetsControllerImpl35(window, keyboardController)
            } else if(sdk >= 30) {
                InsetsControllerImpl30(window, keyboardController)
            } else if(sdk >= 26) {
                InsetsControllerImpl26(window, keyboardController)
            } else {
                InsetsControllerImplBase(window, keyboardController)
            }
        }

        private fun createInputContentInfo(contentUri: Uri, description: ClipDescription, linkUri: Uri): Any {
            return if(Build.VERSION.SDK_INT >= 25) {
                InputContentInfoApi25(contentUri, description, linkUri)
            } else {
                CompatDelegate(contentUri, description, linkUri, 4)
            }
        }
    }
}
