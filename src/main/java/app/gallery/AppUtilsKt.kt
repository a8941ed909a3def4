package app.gallery

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import java.io.File

/** Same helpers under the object name app.gallery.AppUtils. */
typealias AppUtils = AppUtilsKt

/**
 * Static form of the helpers in AppUtils.kt, for callers that write AppUtilsKt.member (Java, and
 * Kotlin code written against the file facade).
 */
object AppUtilsKt {
    /** Read by ShareIntentCoroutine; the top-level allowMultiple in AppUtils.kt is this field. */
    @JvmField
    var allowMultiple: Boolean = false

    /** True when the current screen was opened by the app itself with the "from_app" extra (see readIntentFlags). */
    @JvmStatic
    val started: Boolean
        get() = isFromApp

    @JvmStatic
    val firstLaunch: Boolean
        get() = app.gallery.firstLaunch

    @JvmStatic
    fun isRussianLanguage(): Boolean = app.gallery.isRussianLanguage

    @JvmStatic
    fun isRussianCountry(): Boolean = app.gallery.isRussianCountry

    @JvmStatic
    fun setSystemBarColor(activity: Activity, color: Int) = app.gallery.setSystemBarColor(activity, color)

    @JvmStatic
    fun logMessage(message: String) = app.gallery.logMessage(message)

    @JvmStatic
    fun logEvent(name: String) = app.gallery.logEvent(name)

    @JvmStatic
    fun logEventWithParams(params: Bundle, name: String) = app.gallery.logEventWithParams(params, name)

    @JvmStatic
    fun sendBroadcast(action: String) = app.gallery.sendBroadcast(action)

    @JvmStatic
    fun sendBroadcastWithExtras(bundle: Bundle, action: String) = app.gallery.sendBroadcast(bundle, action)

    @JvmStatic
    fun shareFileByPath(context: Context, path: String) = context.shareFileByPath(path)

    @JvmStatic
    fun findCaseInsensitiveFile(file: File): File? = file.findCaseInsensitiveFile()

    @JvmStatic
    fun listChildFiles(file: File): List<File> = file.listChildFiles()

    @JvmStatic
    fun deleteRecursively(path: String?) = deleteRecursive(path)

    @JvmStatic
    fun getScreenHeight(): Float = app.gallery.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Float = app.gallery.getScreenWidth()

    @JvmStatic
    fun sendBroadcastWithExtras(extras: Map<String, Any?>, action: String) =
        app.gallery.sendBroadcast(bundleOf(*extras.toList().toTypedArray()), action)

    @JvmStatic
    fun getAppContext(): Context = app.util3.appContext

    @JvmStatic
    fun statusBarHeight(activity: Activity): Int = activity.getStatusBarHeight()

    @JvmStatic
    fun navigationBarHeight(activity: Activity): Int = activity.getNavigationBarHeight()

    @JvmStatic
    fun isLandscape(context: Context): Boolean = !context.isPortrait

    @JvmStatic
    fun screenMaxSize(): Float = maxOf(app.gallery.getScreenWidth(), app.gallery.getScreenHeight())

    @JvmStatic
    fun screenMinSize(): Float = minOf(app.gallery.getScreenWidth(), app.gallery.getScreenHeight())

    /** Colours the navigation bar of a dialog's window. */
    @JvmStatic
    fun setNavigationBarColor(fragment: DialogFragment, color: Int) {
        val window = fragment.dialog?.window ?: return
        window.navigationBarColor = fragment.requireContext().getColor(color)
    }

    /** Gives a dialog's window the status bar colour of the activity below it. */
    @JvmStatic
    fun updateSystemBars(fragment: DialogFragment) {
        val window = fragment.dialog?.window ?: return
        val activityWindow = fragment.activity?.window ?: return
        window.statusBarColor = activityWindow.statusBarColor
    }

    /** Pads the view's bottom by the navigation bar inset, keeping its own bottom padding. */
    @JvmStatic
    fun applyWindowInsets(view: View) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
