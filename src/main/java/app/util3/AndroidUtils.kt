/*
 * Small Android helpers. Array splicing returns a new copy with a pair or element inserted or
 * removed. View helpers change margin, size and alpha. Edge-effect calls branch on API 31, and one
 * context is shared for the whole process. setAppContext stores that context in
 * injectedAppContext, and the appContext getter reads it. Code that reads appContext before
 * setAppContext has run fails with a message that names the likely cause. AndroidUtils re-exposes
 * several of the top-level functions as JVM statics, so Java can call them by the object's name.
 */
package app.util3

import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.graphics.Color
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.widget.EdgeEffectCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics

const val UNSET = 0

/**
 * Process-wide context. It is written only by setAppContext, after the leak check passes.
 */
@JvmField
var injectedAppContext: Context? = null

/**
 * Returns a new array two slots longer with the two values placed at position and position + 1.
 * For example, [a,b,c] at position 1 becomes [a,x,y,b,c]. position must lie within 0..source.size,
 * or copyInto throws.
 */
fun insertPair(
    component1: Any?,
    component2: Any?,
    source: Array<Any?>,
    position: Int
): Array<Any?> {
    val array = arrayOfNulls<Any?>(source.size + 2)
    source.copyInto(array, 0, 0, position)
    source.copyInto(array, position + 2, position, source.size)
    array[position] = component1
    array[position + 1] = component2
    return array
}

/**
 * Returns a new array without the elements at index and index + 1. For example, [a,b,c,d] with
 * index 1 becomes [a,d]. index + 2 must not exceed source.size.
 */
fun removePair(
    index: Int,
    source: Array<Any?>
): Array<Any?> {
    val array = arrayOfNulls<Any?>(source.size - 2)
    source.copyInto(array, 0, 0, index)
    source.copyInto(array, index, index + 2, source.size)
    return array
}

/**
 * Same as removePair but drops one element. For example, [a,b,c] with index 2 becomes [a,b].
 */
fun removeElement(
    index: Int,
    source: Array<Any?>
): Array<Any?> {
    val array = arrayOfNulls<Any?>(source.size - 1)
    source.copyInto(array, 0, 0, index)
    source.copyInto(array, index, index + 1, source.size)
    return array
}

fun View.animateAlpha(
    initialAlpha: Float? = null,
    endAlpha: Float,
    duration: Long
) {
    // A null initialAlpha starts the fade from fully transparent, not from the view's current
    // alpha.
    alpha = initialAlpha ?: 0f

    clearAnimation()

    animate()
        .alpha(endAlpha)
        .setDuration(duration)
        .start()
}

fun View.applyMargin(
    startMarginPx: Int? = null,
    topMarginPx: Int? = null,
    endMarginPx: Int? = null,
    bottomMarginPx: Int? = null
) {
    // Views whose layout params are not MarginLayoutParams are left unchanged. For the others,
    // each null argument keeps the existing margin, and reassigning layoutParams makes the view
    // lay out again.
    layoutParams.takeIf{ it is ViewGroup.MarginLayoutParams }?.let {
        it as ViewGroup.MarginLayoutParams
        it.marginStart = startMarginPx ?: it.marginStart
        it.topMargin = topMarginPx ?: it.topMargin
        it.marginEnd = endMarginPx ?: it.marginEnd
        it.bottomMargin = bottomMarginPx ?: it.bottomMargin
        layoutParams = it
    }
}

/**
 * Application never counts as leaking, while Activity, Service and BackupAgent always do. Any
 * other ContextWrapper leaks if its base context is itself or leaks recursively. A plain Context
 * leaks only when it has no applicationContext.
 */
@Suppress("ktlint:standard:max-line-length")
fun Context.canLeakMemory(): Boolean = this !is Application && (this is Activity || this is Service || this is BackupAgent || if (this is ContextWrapper) baseContext === this || baseContext.canLeakMemory() else applicationContext == null)

fun checkState(
    expression: Boolean,
    errorMessageTemplate: String,
    vararg errorMessageArgs: Any?,
) {
    // The message is formatted only on failure, with String.format placeholders such as %s.
    if (!expression) {
        throw IllegalStateException(errorMessageTemplate.format(*errorMessageArgs))
    }
}

fun objectsEqual(a: Any?, b: Any?) = a == b

/**
 * Returns the injected context or throws IllegalStateException. The process name decides the hint:
 * a name containing ':' is a secondary process, where App Startup does not run. Before API 28 the
 * name is read reflectively from ActivityThread.
 */
val appContext: Context
    get() = injectedAppContext ?: kotlin.run {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName").invoke(null)
        } as String

        @Suppress("SuspiciousIndentation")
        val possibleExceptionCause =
            if (':' in processName) {
                "App Startup is not enabled for non default processes" to listOf(
                    "Call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function.",
                )
            } else {
                "App Startup didn't run" to
                        listOf(
                            "If App Startup has been disabled, enable it back in the AndroidManifest.xml file of the app.",
                            "For other cases, call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function.",
                        )
            }
        val (reason, suggestions) = possibleExceptionCause

        val msg = buildString {
            appendLine("appCtx has not been initialized!")
            // A single suggestion is printed inline. Two suggestions, as in the default process,
            // give the reason line followed by numbered lines "1. …" and "2. …".
            if (suggestions.size == 1) {
                appendLine("Possible solution: ${suggestions.single()}")
            } else {
                appendLine("$reason. Possible solutions:")
                suggestions.forEachIndexed { index, solution ->
                    append(index + 1)
                    append(". ")
                    appendLine(solution)
                }
            }
        }
        error(msg)
    }

fun Context.setAppContext() {
    // Throws IllegalArgumentException for an Activity, Service or similar context, so callers must
    // pass the application context.
    require(!canLeakMemory()) { "The passed " + Context::class.java.simpleName + "($this) would leak memory!" }
    injectedAppContext = this
}

fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

fun getEdgeEffectDistance(effect: EdgeEffect): Float {
    // The distance API exists only from API 31; earlier edge effects report no distance.
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectCompat.getDistance(effect)
    }
    return 0f
}

// Last element reached by a progression from start towards end with the given step
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    // With a positive step and start >= end, or a negative step and start <= end, end is returned
    // unchanged. Kotlin's % keeps the dividend's sign, so each remainder is shifted into 0 until
    // step. For example, start 0, end 10, step 3 gives endMod 1, startMod 0 and difference 1, so
    // the result is 9.
    var last = end
    if (step > 0) {
        if (start < end) {
            val endRemainder = end % step
            val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
            val startRemainder = start % step
            val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
            val difference = (endMod - startMod) % step
            last -= if (difference < 0) difference + step else difference
        }
    } else {
        // Reached only with step <= 0, so this rejects exactly step 0.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        // Example: start 10, end 0, step -3 gives startMod 1, endMod 0 and difference 1, so last
        // becomes 1, matching 10, 7, 4, 1.
        if (start > end) {
            val positiveStep = -step
            val startRemainder = start % positiveStep
            val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
            val endRemainder = end % positiveStep
            val endMod = if (endRemainder < 0) endRemainder + positiveStep else endRemainder
            val difference = (startMod - endMod) % positiveStep
            last += if (difference < 0) difference + positiveStep else difference
        }
    }
    return last
}

// 5-bit segment of the index at the given shift
fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

/**
 * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
 * Reading appContext first means this also throws if no context has been injected.
 */
fun isRuStoreInstalled () = try {
    appContext.packageManager.getPackageInfo("ru.vk.store", 0)
    true
} catch (ex: PackageManager.NameNotFoundException) {
    false
}

fun isViewClipped(view: ImageView?): Boolean {
    // A null view counts as not clipped. Otherwise the result is true whenever the two rects
    // differ in any coordinate.
    view?.let {
        val lineupRect = Rect()
        view.getGlobalVisibleRect(lineupRect)

        val localRect = Rect()
        view.getLocalVisibleRect(localRect)

        return lineupRect != localRect
    }
    return false
}

fun onEdgeEffectPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    // From API 31 the effect returns how much of the pull it consumed. Earlier versions pull the
    // effect and report the whole delta as consumed.
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
    }
    EdgeEffectCompat.onPull(effect, deltaDistance, displacement)
    return deltaDistance
}

fun View.requestNewSize(width: Int, height: Int) {
    layoutParams.width = width
    layoutParams.height = height
    // Changing the fields alone does not relayout; assigning the params back through the setter
    // requests a new layout. The view must already have layout params.
    layoutParams = layoutParams
}

/**
 * Object form of the helpers above, for callers that write AndroidUtils.member (Kotlin and Java).
 */
object AndroidUtils {
    @JvmStatic
    fun getAppContext(): Context = app.util3.appContext

    @JvmStatic
    fun getContext(): Context = app.util3.appContext

    val appContext: Context
        @JvmName("appContextValue") get() = app.util3.appContext

    @JvmStatic
    fun setAppContext(context: Context) = context.setAppContext()

    @JvmStatic
    fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) =
        app.util3.checkState(expression, errorMessageTemplate, *errorMessageArgs)

    @JvmStatic
    fun isRuStoreInstalled(): Boolean = app.util3.isRuStoreInstalled()

    val crashlytics: FirebaseCrashlytics
        @JvmName("crashlyticsValue") get() = app.util3.getCrashlytics()

    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics = app.util3.getCrashlytics()

    // Lets a dialog window draw behind the system bars; the caller applies the insets itself.
    @JvmStatic
    fun setupEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent bars let the content drawn behind them show through.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 requests a plain hide, with no implicit-only or not-always restriction.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun readImageSize(path: String): Size = app.gallery.getImageSize(path)

    // ISO 8601 text of an XMP date, with only the parts that it holds (xmpcore renders it).
    @JvmStatic
    fun formatDateTime(dateTime: garrobex.XmpDateTime): String {
        val xmp = com.adobe.internal.xmp.XMPDateTimeFactory.create()
        if (dateTime.hasDate) { xmp.year = dateTime.year; xmp.month = dateTime.month; xmp.day = dateTime.day }
        if (dateTime.hasTime) { xmp.hour = dateTime.hour; xmp.minute = dateTime.minute; xmp.second = dateTime.second; xmp.nanoSecond = dateTime.nanoSecond }
        if (dateTime.hasTimeZone) xmp.timeZone = dateTime.timeZone
        return com.adobe.internal.xmp.impl.ISO8601Converter.render(xmp)
    }
}
