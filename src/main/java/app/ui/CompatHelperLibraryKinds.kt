/*
 * Abstract base combining an SQL statement runner, menu and mode hooks and a set of unrelated
 * static helpers. Subclasses supply the SQL text through key() and bind its argument through
 * bindArgument, and handle runs the two in that order inside one prepared statement. The companion
 * holds shared state, a pool and a cached AudioManager read and written under @Synchronized. Its
 * helpers show a popup menu, bridge coroutines and Play services tasks to futures and suspension,
 * check permissions, and load colour state lists through a cache keyed by resources and theme.
 * Most other abstract members are plain hooks with no behaviour defined here.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.concurrency.BackgroundExecutor
import app.concurrency.ConditionVariable
import app.dbutil.DbUtils
import app.futures.FutureResult
import app.helpers.FutureAdapter
import app.launching.ReactiveStart
import app.logconfig.LogConfig
import app.media.codec.Logger2
import app.modecallbacks.ModeCallback
import app.modes.ModeSession
import app.pools.SharedPool
import app.popupmenu.LoadItemsCoroutine
import app.popupmenu.MenuItem2
import app.popupmenu.PopupMenuFragment
import app.resources.ColorCache
import app.resources.ColorCacheEntry
import app.resources.ColorCacheKey
import app.resources.ColorStateListParser
import app.runnables.ContextTask
import app.sqlite.SqlDatabase
import app.sqlite.SqlStatement
import app.tasks.DirectExecutor
import app.tasks.TaskCompletionListener
import app.tracing.b3.ReducerFunction
import app.util.Bundles
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// Original CompatHelper (R8-merged abstract base: sqlite statement, menu/mode callbacks, colour
// state lists, futures, payment log helpers...), kept out of the build. CompatHelper.kt keeps the
// base type the payment-error states extend and showPopupMenu.
abstract class CompatHelperLibraryKinds {

    /**
     * Both default to false; subclasses opt in by overriding.
     */
    open val isActive: Boolean get() = false
    open val isEnabled: Boolean get() = false

    abstract fun getCount(): Int

    abstract val isSupported: Boolean

    abstract fun key(): String

    abstract fun getChildren(): Array<CompatHelper>

    abstract fun isLoading(): Boolean

    /**
     * Runs the statement whose SQL comes from key() once, with a single bound argument, and
     * reports changed rows.
     */
    open fun handle(connection: SqlDatabase, argument: Any?): Int {
        // A null argument returns 0 without preparing any statement.
        if (argument == null) return 0
        val sqLiteStatement = connection.prepare(key())
        // use closes the statement whether bindArgument and step succeed or throw, so a failure
        // still releases it.
        sqLiteStatement.use {
            bindArgument(it, argument)
            it.step()
        }
        // The count is read from the connection through DbUtils, not from the statement itself.
        return DbUtils.getTotalChangedRows(connection)
    }

    /**
     * Called by handle with a non-null argument after prepare and before step; it has to bind
     * every parameter the SQL from key() expects.
     */
    abstract fun bindArgument(sqLiteStatement: SqlStatement, obj: Any)

    /**
     * Returns null unless overridden.
     */
    open fun createSerializer(callback: ModeCallback): ModeSession? = null

    abstract fun findChild(str: String?): CompatHelper?

    abstract fun findChildWithPath(str: String?, str2: String?): CompatHelper?

    abstract fun getContext(): Context?

    abstract val label: String?

    abstract fun getUri(): Uri

    abstract fun invalidateMenu()

    abstract val isAnimating: Boolean
    abstract val isOpen: Boolean

    /**
     * Default hooks: key events are reported as unhandled, onReset does nothing and canGoBack is
     * false.
     */
    open fun onKeyEvent(event: KeyEvent): Boolean = false

    abstract fun onKeyShortcutEvent(keyCode: Int, event: KeyEvent): Boolean

    open fun onReset() {}

    abstract fun onUpdate()

    abstract fun refresh()

    open fun canGoBack(): Boolean = false

    abstract fun setBackground(drawable: ColorDrawable)

    abstract fun setCheckable(z: Boolean)

    abstract fun setExpanded(z: Boolean)

    abstract fun setHomeEnabled(z: Boolean)

    abstract fun setIcon(drawable: Drawable)

    abstract fun setStackable(z: Boolean)

    abstract fun setTitle(charSequence: CharSequence?)

    companion object {
        const val flagNone: Int = 0
        const val modeNone: Int = 0

        @JvmField
        val sharedPool: SharedPool = SharedPool(2)

        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        fun showPopupMenu(
            fragmentActivity: FragmentActivity,
            title: String,
            items: ArrayList<MenuItem2>,
            callback: (MenuItem2) -> Unit
        ) {
            // Arguments are set before show, so the fragment has title and items when it is
            // created.
            val supportFragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
            val popupMenuFragment = PopupMenuFragment()
            popupMenuFragment.setArguments(Bundles.create().apply {
                a4_2.u(this, "title", title)
                // Items travel as one JSON string made with the MenuItem2 list serializer, so the
                // reading side has to decode with the same serializer.
                a4_2.u(this, "items", Json.encodeToString(
                    ListSerializer(MenuItem2.Companion.serializer()), items
                ))
            })
            popupMenuFragment.show(supportFragmentManager, "popup_menu")
            // LoadItemsCoroutine runs in the activity's lifecycle scope and is therefore cancelled
            // when the activity is destroyed; it gets the same fragment manager and the caller's
            // callback.
            fragmentActivity.lifecycleScope.launch(
                block = LoadItemsCoroutine(fragmentActivity, supportFragmentManager, null, callback)
            )
        }

        @JvmStatic
        fun createCallback(context: CoroutineContext, function: suspend CoroutineScope.() -> Any?): FutureResult {
            // The block is wrapped in a ReactiveStart with default start and exposed through
            // FutureAdapter as a FutureResult.
            return FutureAdapter.getFuture(ReactiveStart(context, CoroutineStart.DEFAULT, function))
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.getApplicationContext()
            if (applicationContext != null) {
                audioManager = null
            }
            val cachedManager = audioManager
            if (cachedManager != null) {
                return cachedManager
            }
            val myLooper = Looper.myLooper()
            // With no looper or on the main looper the service is fetched directly and cached for
            // later calls.
            return if (myLooper == null || myLooper === Looper.getMainLooper()) {
                val systemService = applicationContext.getSystemService("audio") as AudioManager
                audioManager = systemService
                systemService
            } else {
                // Off the main thread the manager is fetched on a background executor and awaited.
                val conditionVariable = ConditionVariable()
                BackgroundExecutor.get().execute(ContextTask(applicationContext, 15, conditionVariable))
                conditionVariable.block()
                // The background task has to store audioManager before it opens the condition
                // variable; otherwise this !! throws NullPointerException.
                audioManager!!
            }
        }

        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? {
            // For a finished task the exception is checked before cancellation, so a failed task
            // rethrows its own exception and only a cancelled one throws CancellationException.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // An unfinished task suspends the caller; the completion listener runs on
            // DirectExecutor and resumes the continuation, and the coroutine can be cancelled
            // while it waits.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(
                    DirectExecutor.INSTANCE,
                    TaskCompletionListener(0, continuation)
                )
            }
        }

        @JvmStatic
        fun joinWithAmpersand(list: ArrayList<String>): String {
            // Each item passes through ReducerFunction.ITEM_FORMATTER before joining with "&"; an
            // empty list gives an empty string.
            return list.joinToString("&", transform = ReducerFunction.ITEM_FORMATTER)
        }

        @JvmStatic
        fun isNotTrailingByte(b: Byte): Boolean = b > -65

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String?): Int {
            val pid: Int
            val uid: Int
            if (permission != null) {
                // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes
                // from whether notifications are enabled for the app.
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                    return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
                }
                pid = Process.myPid()
                uid = Process.myUid()
                // The check is made for this process's own pid and uid.
                return context.checkPermission(permission, pid, uid)
            }
            // A null permission ends here and throws instead of returning a result.
            throw NullPointerException("permission must be non-null")
        }

        @JvmStatic
        fun loadColorStateList(context: Context, id: Int): ColorStateList? {
            val resources = context.resources
            val theme: Resources.Theme? = context.theme
            val cacheKey = ColorCacheKey(resources, theme)
            val cached = synchronized(ColorCache.lock) {
                val sparseArray = ColorCache.caches.get(cacheKey) as SparseArray<ColorCacheEntry>?
                if (sparseArray != null) {
                    if (sparseArray.size() > 0) {
                        val valueAt = sparseArray.get(id)
                        if (valueAt != null) {
                            // A cached entry is stale when the configuration differs or its stored
                            // theme hash no longer matches (0 when there is no theme, otherwise
                            // the theme's hashCode); stale entries are removed so a fresh parse
                            // replaces them.
                            if (valueAt.configuration != resources.getConfiguration() ||
                                (theme == null && valueAt.themeHash != 0) ||
                                (theme != null && valueAt.themeHash != theme.hashCode())
                            ) {
                                sparseArray.remove(id)
                                null
                            } else {
                                valueAt.value
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            if (cached != null) {
                return cached
            }
            var colorStateList: ColorStateList? = null
            val tempTypedValue = ColorCache.tempTypedValue
            // A single TypedValue is kept in ColorCache.tempTypedValue and reused after the first
            // call instead of being allocated each time.
            var typedValue = tempTypedValue.get() as TypedValue?
            if (typedValue == null) {
                typedValue = TypedValue()
                tempTypedValue.set(typedValue)
            }
            // Passing true resolves references, so type is that of the final value.
            resources.getValue(id, typedValue, true)
            val type = typedValue.type
            // Color literals (types 28..31) are left to the framework; anything else is parsed as XML.
            if (type < 28 || type > 31) {
                val xml = resources.getXml(id)
                try {
                    colorStateList = ColorStateListParser.createFromXml(resources, xml, theme)
                } catch (e: Exception) {
                    // A parse failure is only logged; colorStateList stays null and the framework
                    // call below handles the id.
                    Log.w(
                        "ResourcesCompat",
                        "Failed to inflate ColorStateList, leaving it to the framework",
                        e
                    )
                }
            }
            if (colorStateList != null) {
                // Only lists parsed here are cached; framework results are returned uncached. Each
                // entry records the configuration and theme it was built for, which the staleness
                // check above compares against.
                synchronized(ColorCache.lock) {
                    val weakHashMap = ColorCache.caches
                    var sparseArray2 = weakHashMap.get(cacheKey) as SparseArray<ColorCacheEntry>?
                    if (sparseArray2 == null) {
                        sparseArray2 = SparseArray()
                        weakHashMap.put(cacheKey, sparseArray2)
                    }
                    // The per-key SparseArray is created on first use, and append stores the entry
                    // under id.
                    sparseArray2.append(id, ColorCacheEntry(colorStateList, cacheKey.resources.getConfiguration(), theme))
                }
            } else {
                colorStateList = resources.getColorStateList(id, theme)
            }
            return colorStateList
        }

        // Only the configured level is read; the message is never evaluated.
        @JvmStatic
        fun recordMessage(logger: Logger2, message: () -> Any?) {
            val level = LogConfig.level
        }

        @JvmStatic
        fun logMessage(logger: Logger2, message: () -> Any?) {
            val level = LogConfig.level
        }

        @JvmStatic
        fun recordEvent(logger: Logger2, message: () -> Any?) {
            val level = LogConfig.level
        }

        @JvmStatic
        fun logEvent(logger: Logger2, message: () -> Any?) {
            val level = LogConfig.level
        }
    }
}
