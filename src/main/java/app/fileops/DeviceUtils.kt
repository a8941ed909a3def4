/*
 * Holds device-wide helpers and lookup data built once, when the object is first used. The init
 * block turns the extension-to-MIME map of the gallery's image, video and audio formats into three
 * string sets through separate DispatchLambda filter and map pairs, then unions them into
 * allPackages. The functions keep no state: a thread-dispatch helper built on CallbackRunnable, a
 * keyboard hider, and SDK level checks that isScopedStorage builds on.
 */
package app.fileops

import android.os.Build
import android.os.Looper
import app.coroutine.DispatchLambda

object DeviceUtils {
    val firstPackageSet: HashSet<String>
    val secondPackageSet: HashSet<String>
    val thirdPackageSet: HashSet<String>
    val allPackages: HashSet<String>
    val diacriticPattern: Regex

    init {
        // Each set comes from palette through its own filter and map, and repeated strings
        // collapse to one entry.
        // Extension to MIME type of every format the gallery lists, e.g. "png" -> "image/png".
        val palette: Map<String, String> =
            PathUtils.imageExtensions.associateWith { "image/$it" } +
                PathUtils.videoExtensions.associateWith { "video/$it" } +
                PathUtils.audioExtensions.associateWith { "audio/$it" }

        // The sequence is lazy, so each DispatchLambda runs per map entry only as toList pulls it;
        // the filter must return a Boolean and the map a String, or the cast throws
        // ClassCastException and the object fails to initialize.
        val firstArray = palette.asSequence()
            .filter { DispatchLambda(16).invoke(it) as Boolean }
            .map { DispatchLambda(17).invoke(it) as String }
            .toList()
            .toTypedArray()
        firstPackageSet = hashSetOf(*firstArray)

        val secondArray = palette.asSequence()
            .filter { DispatchLambda(18).invoke(it) as Boolean }
            .map { DispatchLambda(19).invoke(it) as String }
            .toList()
            .toTypedArray()
        secondPackageSet = hashSetOf(*secondArray)

        val thirdArray = palette.asSequence()
            .filter { DispatchLambda(20).invoke(it) as Boolean }
            .map { DispatchLambda(21).invoke(it) as String }
            .toList()
            .toTypedArray()
        thirdPackageSet = hashSetOf(*thirdArray)

        // Combine all
        val all = HashSet<String>()
        // Union of the three sets: a string that two filters keep is stored once, and the three
        // source sets stay unchanged.
        all.addAll(firstPackageSet)
        all.addAll(secondPackageSet)
        all.addAll(thirdPackageSet)
        allPackages = all

        listOf(
            ".Red",
            ".Pink",
            ".Purple",
            ".Deep_purple",
            ".Indigo",
            ".Blue",
            ".Light_blue",
            ".Cyan",
            ".Teal",
            ".Green",
            ".Light_green",
            ".Lime",
            ".Yellow",
            ".Amber",
            ".Orange",
            ".Deep_orange",
            ".Brown",
            ".Blue_grey",
            ".Grey_black"
        )
        listOf(
            3436392239L,
            3435272283L,
            3424220882L,
            3422718161L,
            3422590887L,
            3422583147L,
            3426258492L,
            3429408568L,
            3438640128L,
            3437644313L
        )

        // Matches runs of combining marks; in NFD form "é" is "e" followed by U+0301, and only the
        // mark matches.
        diacriticPattern = Regex("\\p{InCombiningDiacriticalMarks}+")

        listOf("draw", "gallery", "filemanager", "contacts", "notes", "calendar")
    }

    // Called from the main thread, the callback runs on a new thread; otherwise it runs directly
    @JvmStatic
    fun runOnMainThread(callback: () -> Unit) {
        // A thread with no looper gets null here, which never equals the main looper, so the
        // callback runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Mode 0 of CallbackRunnable invokes the callback at once, so it runs on the new
            // thread and this call returns without waiting for it.
            Thread(CallbackRunnable(0, callback)).start()
        } else {
            callback.invoke()
        }
    }

    @JvmStatic
    fun isScopedStorage(): Boolean = isAndroid10OrLater()

    /** Hides the soft keyboard of the activity's focused window. */
    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isAndroid10OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 29
    }

    @JvmStatic
    fun isAndroid11OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }
}
