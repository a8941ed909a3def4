/*
 * Top-level helpers for the gallery screens: giving files unique names, deleting trees of files,
 * hashing, reading and writing EXIF dates and tags, sharing and local broadcasts, system bar and
 * screen sizes, the soft keyboard, and logging. Most helpers work through the application context
 * imported from app.util3, so they can be called without an activity at hand. State is shared
 * through file-level vars: cached bar heights, and intent flags that readIntentFlags writes and
 * other code reads later, so readIntentFlags has to run for the current intent before those flags
 * mean anything. The functions near the end mostly forward to earlier helpers under other names.
 */
@file:JvmName("GalleryAppUtils")

package app.gallery

import app.analytics.AnalyticsHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.exifinterface.media.ExifInterface
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewUtils
import renmero.items.Media
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import app.util3.appContext as ApplicationContext
import app.util3.getCrashlytics
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.fileops.PathUtils
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import app.util2.DataHolder
import threading.MainThreadHandler
import toast.ToastHelper
import app.gallery.ui2.BaseGalleryActivity

/**
 * Cached status bar height in pixels; getStatusBarHeight returns it as soon as it is above 0.
 */
var statusBarHeight: Int = 0
/**
 * Largest navigation bar height measured so far; -1 means no measurement yet, so the first reading
 * of 0 or more replaces it.
 */
var navigationBarHeight: Int = -1

/**
 * A single two-slot array at file level, so every user shares one instance and its contents are
 * overwritten from call to call.
 */
val pointBuffer = IntArray(2)

val Context.isPortrait get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Fixes the activity at its current orientation. On ImageActivity at API 26 or lower it does
 * nothing. A landscape configuration becomes SCREEN_ORIENTATION_LANDSCAPE, and any other
 * configuration value is passed on as it is.
 */
fun FragmentActivity.lockCurrentOrientation() {
    if (this is ImageActivity && Build.VERSION.SDK_INT <= 26) return
    requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else resources.configuration.orientation
}

fun Fragment.lockFragmentOrientation() {
    requireActivity().applyActivityOrientation()
}

/**
 * Chooses the orientation from the saved per-screen setting for image and video viewers; other
 * activities get SCREEN_ORIENTATION_USER. The same API 26 guard as lockCurrentOrientation applies
 * to ImageActivity.
 */
fun FragmentActivity.applyActivityOrientation() {
    if (this is ImageActivity && Build.VERSION.SDK_INT <= 26) return
    requestedOrientation = when (this) {
        is ImageActivity -> prefSettings.imageOrientation
        is VideoActivity -> prefSettings.videoOrientation
        else -> ActivityInfo.SCREEN_ORIENTATION_USER
    }
}

/**
 * Returns a name that is not yet in folderFileNames and records it there, so later calls for the
 * same folder skip it. Example with the set {photo.jpg, photo (1).jpg}: photo.jpg is taken, photo
 * (1).jpg is taken, and photo (2).jpg is returned and added.
 */
fun uniqueFileName(name: String, folderFileNames: MutableSet<String>): String {
    // With no dot, the whole name is used and no extension is added.
    val hasExtension = '.' in name
    val extension = name.substringAfterLast('.', "")
    // With no dot, substringBeforeLast returns the whole name.
    var rawName = name.substringBeforeLast('.')
    var counter = 0
    var candidate: String

    while (true) {
        candidate = if (hasExtension) "$rawName.$extension" else rawName

        if (candidate !in folderFileNames) break

        counter++
        rawName = rawName.substringBefore(" (") + " ($counter)"
    }

    if (candidate !in folderFileNames) folderFileNames.add(candidate)

    return candidate
}

/**
 * Only the casing of a matching prefix changes. With prefix "/storage", "/STORAGE/x" becomes
 * "/storage/x"; any other string comes back unchanged.
 */
fun String.replacePrefixIgnoreCase(prefix: String): String {
    return if (startsWith(prefix, ignoreCase = true)) { prefix + this.substring(prefix.length) } else this
}

/**
 * Swaps a leading internal-storage or SD-card root, matched without regard to case, for its
 * localized label and keeps the rest of the path. The internal root is checked first.
 */
fun String.toDisplayPath(): String {
    var path = this

    if (path.startsWith(MediaStoreHelper.internalRootPath, ignoreCase = true)) {
        val translatedRoot = ApplicationContext.resources.getString(R.string.storage)
        path = translatedRoot + path.substring(MediaStoreHelper.internalRootPath.length)
    }
    else if (path.startsWith(MediaPathResolver.getSdCardRootPath(), ignoreCase = true)) {
        val translatedRoot = ApplicationContext.resources.getString(R.string.sd_card)
        path = translatedRoot + path.substring(MediaPathResolver.getSdCardRootPath().length)
    }

    return path
}

/**
 * Scales width and height by separate factors and keeps the centre fixed. Example: (0,0,100,50)
 * scaled by 2 and 1 has centre (50,25) and half sizes 100 and 25, giving (-50,0,150,50).
 */
fun RectF.scaleRectAroundCenter(scaleX: Float, scaleY: Float): RectF {
    val centerX = this.centerX()
    val centerY = this.centerY()
    val newWidth = this.width() * scaleX / 2
    val newHeight = this.height() * scaleY / 2

    return RectF(centerX - newWidth, centerY - newHeight, centerX + newWidth, centerY + newHeight)
}

/**
 * Scrolls a grid so the item at scrollToIndex comes into view. A visible item is nudged just
 * enough to show it fully. An item off screen is reached by guessing the distance from row
 * heights, since a GridLayoutManager cannot measure rows that are not laid out. The layout manager
 * must be a GridLayoutManager, or the cast throws.
 */
fun RecyclerView.scrollToIndex(itemList: List<Any?>, scrollToIndex: Int, pixelsPerRow: Int) {
    val gridLayoutManager = layoutManager as GridLayoutManager
    val p = gridLayoutManager.findLastVisibleItemPosition()
    val low = gridLayoutManager.findFirstVisibleItemPosition()

    if (low <= scrollToIndex && scrollToIndex <= p) {
        val view = gridLayoutManager.findViewByPosition(scrollToIndex) ?: return
        val topCell = ViewUtils.getLocationY(view)
        val bottomCell = ViewUtils.getLocationY(view) + view.height
        val topThumbnailsContainer = ViewUtils.getLocationY(this)
        val bottomThumbnailsContainer = ViewUtils.getLocationY(this) + this.height

        // Only one edge is corrected: a cell cut off at the bottom scrolls down by the overflow,
        // and one cut off at the top scrolls up.
        if (bottomCell > bottomThumbnailsContainer) scrollBy(0, (bottomCell - bottomThumbnailsContainer).toInt())
        else if (topCell < topThumbnailsContainer) scrollBy(0, (topCell - topThumbnailsContainer).toInt())

        return
    }

    val q = gridLayoutManager.spanCount

    // Target is off screen: add up the row heights between it and the visible range
    var currentBest = pixelsPerRow
    // Counts the Media cells in the current row. It starts at the span count, so the first Media
    // item opens a new row.
    var prevIsImage = q

    // The slice runs from the target to the first visible item when the target is above, and from
    // the last visible item to the target when it is below. Example with span 3 and seven Media
    // items in the slice: rows open at items 0, 3 and 6, so the distance is 4 × pixelsPerRow,
    // counting the starting row.
    for ((index, item) in itemList.subList(minOf(scrollToIndex, p), maxOf(scrollToIndex, low)).withIndex()) {
        val isImage = item is Media

        if (isImage) {
            when {
                index == itemList.lastIndex ->
                    currentBest += pixelsPerRow

                prevIsImage == q -> {
                    currentBest += pixelsPerRow
                    prevIsImage = 1
                }
                else ->
                    prevIsImage++
            }
        } else {
            // Any item that is not Media closes a partly filled row, adds its own 44 dp, and
            // resets the count so the next Media item opens a row.
            if (prevIsImage > 0) {
                currentBest += pixelsPerRow
            }

            currentBest += (44 * context.resources.displayMetrics.density).toInt()
            prevIsImage = 0
        }
    }

    // The scroll is negative when the target lies above the visible range and positive when it
    // lies below.
    scrollBy(0, if (scrollToIndex <= p) -currentBest else currentBest)
}

/**
 * Sends the bundle's extras under the action through LocalBroadcastManager, so only receivers
 * inside this app process get it.
 */
fun sendBroadcast(bundle: Bundle, action: String) {
    LocalBroadcastManager
        .getInstance(ApplicationContext)
        .sendBroadcast(Intent(action)
            .apply { putExtras(bundle) }
        )
}

fun sendBroadcast(action: String) {
    sendBroadcast(bundleOf(), action)
}

/**
 * Asks another app to use the image, for example as a wallpaper or contact photo, and grants it
 * read access to the URI. When no activity handles the intent, a short toast is shown instead of
 * the exception.
 */
fun FragmentActivity.setImageAs(uri: Uri) {
    val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
        setDataAndType(uri, "image/*")
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    try {
        startActivity(intent)
    } catch (e: Exception) {
        ToastHelper.makeText(this, "No app found to set image", Toast.LENGTH_SHORT).show()
    }
}

fun setExifDateTime(time: Long, path: String) {
    try {
        // kk gives hours from 1 to 24. The time is formatted in the device's time zone, as EXIF
        // date strings hold no zone.
        val dateTime = DateFormat.format("yyyy:MM:dd kk:mm:ss", time).toString()
        val exifInterface = ExifInterface(path)

        exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTime)
        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, dateTime)
        // Both tags get the same value, and nothing is written until saveAttributes. Any failure,
        // including an unsupported file type, is only printed.
        exifInterface.saveAttributes()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.shareFileByPath(path: String) {
    // Returns quietly when no content URI can be resolved for the path.
    val uri = MediaPathResolver.getContentUri(this, path) ?: return
    val mimeType = PathUtils.mimeType(path)

    // The type that the name's extension gives is passed on. Only an unknown one ("*/*") falls
    // back to MediaPathResolver.getMimeType.
    shareUri(uri, mimeType.takeUnless { it == "*/*" } ?: MediaPathResolver.getMimeType(this, uri))
}

fun Context.shareUri(uri: Uri, mimeType: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, uri)
        type = mimeType
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // Grants read access to the "android" package, the system chooser that shows the preview, as
    // well as through the intent flag.
    grantUriPermission("android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

    // Posted to the main thread, so callers on a background thread can share too.
    MainThreadHandler.post { startActivity(intent) }
}

/**
 * Focuses the field and shows the soft keyboard once the window can take it. With a null activity
 * the keyboard check is skipped.
 */
fun AppCompatEditText.requestFocusWhenReady(activity: Activity?) {
    if (activity != null) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val visibleBounds = Rect()

        rootView.getWindowVisibleDisplayFrame(visibleBounds)

        // The height of the root view minus the visible frame is how much the window is covered,
        // mostly by an open keyboard. Example: root 2000 px and visible 1200 px gives 800 px,
        // which is above the 300 px limit.
        val heightDiff = rootView.rootView.height - visibleBounds.height()

        // Keyboard already takes part of the window: only take focus
        if (heightDiff > rootView.rootView.height * 0.15) {
            requestFocus()
            return
        }
    }

    requestFocus()

    // showSoftInput needs a focused view in a focused window. Without window focus, a
    // FocusRequestListener is registered on the view tree to wait for the window focus change.
    if (hasWindowFocus()) {
        if (isFocused) post { showKeyboard() }
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(FocusRequestListener(this))
    }
}

/**
 * Pads with one leading zero below 10: 7 gives "07" and 12 gives "12".
 */
fun formatTwoDigits(value: Int) = if (value < 10) "0$value" else value.toString()

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level function with the same
 * parameter.
 */
@JvmName("formatTwoDigitsExt")
fun Int.formatTwoDigits() = formatTwoDigits(this)

fun SharedPreferences.createStringPreference(key: String, defaultValue: String) = DataHolder(this, key, defaultValue)

/**
 * Resolves a path whose parts may differ in case from the real names on disk. It recurses up to a
 * storage root, and on the way back it looks up each part without regard to case. Example:
 * .../DCIM/camera resolves to .../DCIM/Camera if that folder exists.
 */
fun File.findCaseInsensitiveFile(): File? {
    try {
        // The storage roots are compared by exact absolutePath and returned as they are; the
        // recursion stops there.
        if (listOf(MediaStoreHelper.internalRootPath, MediaPathResolver.getSdCardRootPath()).contains(this.absolutePath)) {
            return this
        }
        // A file with no parent, the top of the filesystem, comes back unchanged.
        val parentDir = this.parentFile?.findCaseInsensitiveFile() ?: return this

        return parentDir
            .list()
            ?.find { it.equals(this.name, ignoreCase = true) }
            ?.let { targetName -> File(parentDir, targetName) }
    }
    catch (_: Exception){}

    // Reached when listing fails or throws, or when no entry matches the name.
    return null
}

fun File.toContentUri(): Uri {
    // Uses the media content URI when one resolves, and otherwise a URI parsed from the raw path,
    // passed through toShareableUri.
    return MediaPathResolver.getContentUri(ApplicationContext, absolutePath) ?: Uri.parse(absolutePath).toShareableUri()
}

/**
 * These values match AppCompatDelegate's night-mode constants.
 */
private const val MODE_NIGHT_FOLLOW_SYSTEM: Int = -1
private const val MODE_NIGHT_NO: Int = 1;
private const val MODE_NIGHT_YES: Int = 2;

/**
 * Maps the app's setting to a night mode: 0 means light, 1 means dark, and any other value follows
 * the system.
 */
fun setDefaultNightMode2(mode: Int) {
    val modeToApply = when (mode) {
        0 -> MODE_NIGHT_NO
        1 -> MODE_NIGHT_YES
        else -> MODE_NIGHT_FOLLOW_SYSTEM
    }

    AppCompatDelegate.setDefaultNightMode(modeToApply)
}

/**
 * Gives the localized label when name, in lower case, equals the last folder of the internal root
 * or of the SD-card root; any other name comes back unchanged. Example: an SD root "/mnt/sdcard/"
 * is trimmed to "/mnt/sdcard" and compared as "sdcard".
 */
fun localizeRootName(name: String): String {
    val lower = name.lowercase()

    return when {
        lower == PathUtils.getFolderName(MediaStoreHelper.internalRootPath) ->
            ApplicationContext.resources.getString(R.string.storage)
        lower == MediaPathResolver.getSdCardRootPath().trimEnd('/').let { it.substringAfterLast('/', it) }.lowercase() ->
            ApplicationContext.resources.getString(R.string.sd_card)
        else -> name
    }
}

/**
 * listFiles returns null for a non-directory or on an I/O error, and that case becomes an empty
 * list.
 */
fun File.listChildFiles(): List<File> = listFiles()?.asList()?.toList() ?: emptyList()

/**
 * Same as listChildFiles, but keeps only the entries the predicate accepts.
 */
fun File.listFilesFiltered(filter: (File) -> Boolean) = listFiles(PredicateFileFilter(filter))?.asList()?.toList() ?: emptyList()

fun Bitmap.copyBitmap(mutable: Boolean): Bitmap {
    // getConfig can return null, and the copy then falls back to ARGB_8888.
    return this.copy(config ?: Bitmap.Config.ARGB_8888, mutable)
}

fun PointF.copyPointF(): PointF = PointF(x, y)

/**
 * Copies EXIF tags from source to destination. It only fills tags the destination lacks and never
 * overwrites one. The destination is not saved here, so the caller must call saveAttributes.
 */
fun copyExifAttributes(source: ExifInterface, destination: ExifInterface, copyAttributes: Boolean, copyDates: Boolean) {
    val tags = setOf(
        "ApertureValue", "BitsPerSample", "BodySerialNumber",
        "BrightnessValue", "CameraOwnerName", "CFAPattern", "ColorSpace", "ComponentsConfiguration",
        "CompressedBitsPerPixel", "Compression", "Contrast", "Copyright", "CustomRendered", "DateTime",
        "DateTimeOriginal", "DefaultCropSize", "DeviceSettingDescription", "DigitalZoomRatio", "DNGVersion",
        "ExifVersion", "ExposureBiasValue", "ExposureIndex", "ExposureMode", "ExposureProgram", "ExposureTime",
        "FNumber", "FileSource", "Flash", "FlashEnergy", "FlashpixVersion", "FocalLength",
        "FocalLengthIn35mmFilm", "FocalPlaneResolutionUnit", "FocalPlaneXResolution", "FocalPlaneYResolution",
        "GainControl", "GPSAltitude", "GPSAltitudeRef", "GPSAreaInformation", "GPSDateStamp", "GPSDestBearing",
        "GPSDestBearingRef", "GPSDestDistance", "GPSDestDistanceRef", "GPSDestLatitude", "GPSDestLatitudeRef",
        "GPSDestLongitude", "GPSDestLongitudeRef", "GPSDifferential", "GPSDOP", "GPSHPositioningError",
        "GPSImgDirection", "GPSImgDirectionRef", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude",
        "GPSLongitudeRef", "GPSMapDatum", "GPSMeasureMode", "GPSProcessingMethod", "GPSSatellites", "GPSSpeed",
        "GPSSpeedRef", "GPSStatus", "GPSTimeStamp", "GPSTrack", "GPSTrackRef", "GPSVersionID", "ImageLength",
        "ImageUniqueID", "InteroperabilityIndex", "ISOSpeed", "ISOSpeedLatitudeyyy", "ISOSpeedLatitudezzz",
        "JPEGInterchangeFormat", "JPEGInterchangeFormatLength", "LensMake", "LensModel", "LensSerialNumber",
        "LensSpecification", "LightSource", "Make", "MakerNote", "MaxApertureValue", "MeteringMode", "Model",
        "OECF", "OffsetTime", "OffsetTimeDigitized", "OffsetTimeOriginal", "AspectFrame", "PreviewImageLength",
        "PreviewImageStart", "ThumbnailImage", "Orientation", "PhotographicSensitivity",
        "PhotometricInterpretation", "PixelXDimension", "PixelYDimension", "PlanarConfiguration",
        "RecommendedExposureIndex", "RelatedSoundFile", "ResolutionUnit", "RowsPerStrip", "ISO", "JpgFromRaw",
        "SensorBottomBorder", "SensorLeftBorder", "SensorRightBorder", "SensorTopBorder", "SamplesPerPixel",
        "Saturation", "SceneCaptureType", "SceneType", "SensingMethod", "SensitivityType", "Sharpness",
        "ShutterSpeedValue", "SpatialFrequencyResponse", "SpectralSensitivity", "StandardOutputSensitivity",
        "StripByteCounts", "StripOffsets", "SubjectArea", "SubjectDistance", "SubjectDistanceRange",
        "SubjectLocation", "SubSecTime", "SubSecTimeDigitized", "SubSecTimeOriginal", "UserComment",
        "WhiteBalance", "XResolution", "Xmp", "YCbCrCoefficients", "YCbCrPositioning", "YCbCrSubSampling",
        "YResolution"
    )

    for (tag in tags) {
        val isDate = tag == "DateTime" || tag == "DateTimeOriginal"

        // Dates are copied only with copyDates, all other tags only with copyAttributes
        if (!isDate && copyAttributes || isDate && copyDates) {
            // A failure on one tag is printed, and the loop goes on with the rest.
            try {
                val value = source.getAttribute(tag)

                // Tags with no source value are skipped, as are tags the destination already has.
                if (value == null || destination.getAttribute(tag) != null) continue

                destination.setAttribute(tag, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Deletes a file or a whole folder tree without recursion. The walk is breadth-first: plain files
 * are deleted as soon as they are found, and folders are recorded in the order they are found.
 * Failed deletions are ignored.
 */
fun deleteRecursive(path: String?) {
    if (path == null) return

    val file = File(path)

    if (!file.exists()) return

    val queue = LinkedList<File>()
    queue.add(file)
    // Breadth-first order puts every folder after its ancestors, so walking this set backwards
    // reaches children before parents. Example: for a/, a/b/ and a/b/c.txt, the file c.txt goes
    // first, then b, then a.
    val directories = LinkedHashSet<File>()

    while (queue.isNotEmpty()) {
        val current = queue.removeAt(0)

        if (!current.exists()) continue

        if (current.isDirectory) {
            directories.add(current)
            val children = current.listChildFiles()

            if (children.isEmpty()) continue

            for (child in children) {
                if (child.isDirectory) {
                    queue.add(child)
                    continue
                }
                child.delete()
            }
            continue
        }

        current.delete()
    }

    // Deepest folders are deleted first, once they are empty
    for (directory in directories.reversed()) {
        directory.delete()
    }
}

/**
 * Colour setters run only above API 26. The dialog's window is used, and context!! throws when the
 * fragment is not attached.
 */
fun DialogFragment.setFragmentNavBarColor(color: Int) {
    if (Build.VERSION.SDK_INT > 26) {
        dialog?.window?.navigationBarColor = context!!.getColor(color)
    }
}

/**
 * Global flags about how the current activity was opened, written by readIntentFlags.
 */
var isViewIntent: Boolean = false
var isPickIntent: Boolean = false
var intentType: String = ""
var isFromApp: Boolean = false
/**
 * Its value is stored in AppUtilsKt.allowMultiple, so both names read and write one value.
 */
var allowMultiple: Boolean
    get() = AppUtilsKt.allowMultiple
    set(value) { AppUtilsKt.allowMultiple = value }

fun setNavBarColor(master: BaseGalleryActivity, color: Int) {
    if (Build.VERSION.SDK_INT > 26) {
        master.window.navigationBarColor = master.getColor(color)
    }
}

fun DialogFragment.setFragmentStatusBarColor() {
    if (Build.VERSION.SDK_INT > 26) {
        val window = dialog?.window
        window?.statusBarColor = context!!.getColor(R.color.bg_main_top)
    }
}

fun setStatusBarColor(master: BaseGalleryActivity, color: Int) {
    if (Build.VERSION.SDK_INT > 26) {
        master.window.statusBarColor = master.getColor(color)
    }
}

/**
 * Lets the window draw under the status and navigation bars, and leaves the content view to handle
 * the insets itself.
 */
fun Window.setLayoutNoLimits() {
    setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )

    WindowCompat.setDecorFitsSystemWindows(this, false)
}

/**
 * Vertical gradient from the top background colour to the bottom one. Dithering reduces banding
 * across large areas.
 */
fun View.applyBackgroundGradient() {
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(context.getColor(R.color.bg_main_top), context.getColor(R.color.bg_main_bottom))
    )

    gradient.setDither(true)
    background = gradient
}

/**
 * Returns pixels as a Float for the current density. dpToPixel below truncates to an Int instead.
 */
fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ApplicationContext.resources.displayMetrics)

/**
 * Formats milliseconds as mm:ss, or as hh:mm:ss when there is at least one hour. Example:
 * 3,723,000 ms gives "01:02:03", and 65,000 ms gives "01:05". Hours are taken modulo 24, so 25
 * hours shows as "01:00:00".
 */
fun formatDuration(duration: Long): String {
    val seconds = duration / 1000 % 60
    val minutes = duration / 60000 % 60
    val hours = duration / 3600000 % 24
    val stringBuilder = StringBuilder()

    if (hours > 0)
        when {
            hours < 10 -> stringBuilder.append("0$hours:")
            else -> stringBuilder.append("$hours:")
        }

    when {
        minutes < 10 -> stringBuilder.append("0$minutes:")
        else -> stringBuilder.append("$minutes:")
    }

    when {
        seconds < 10 -> stringBuilder.append("0${seconds}")
        else -> stringBuilder.append("$seconds")
    }

    return stringBuilder.toString()
}

@SuppressLint("SimpleDateFormat")
fun getExifDateTime(exifInterface: ExifInterface): Long? {
    return try {
        // DateTimeOriginal is preferred over DateTime. When both are missing, !! throws, and the
        // catch turns that into null.
        val dateTakenStr = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: exifInterface.getAttribute(ExifInterface.TAG_DATETIME)!!
        // Position 10 tells the ISO form with a T ("yyyy-MM-ddThh:mm:ss") from the EXIF form with
        // a space, and position 4 gives the date separator. A string shorter than 11 characters
        // throws and yields null.
        val isTSeparated = dateTakenStr.substring(10, 11) == "T"
        val exifDate = if (isTSeparated) "'T'" else " "
        val dateDelimiter = dateTakenStr.substring(4, 5)
        val pattern = "yyyy${dateDelimiter}MM${dateDelimiter}dd${exifDate}kk:mm:ss"
        SimpleDateFormat(pattern, Locale.getDefault())
            .parse(dateTakenStr)!!
            .time
    } catch (e: Exception){ null }
}

/**
 * Falls back to the file's last-modified time, which is 0 for a missing file, when the EXIF date
 * is absent or unreadable.
 */
fun getDateTaken(path: String): Long {
    val defaultValue = File(path).lastModified()
    val dateTaken = try { getExifDateTime(ExifInterface(path)) } catch (e: Exception) {  e.printStackTrace(); null }

    return dateTaken ?: defaultValue
}

/**
 * The descriptor is closed by use. A null descriptor, a failure to open it, or a missing date all
 * give defaultValue.
 */
fun Context.getDateTakenFromUri(uri: Uri, defaultValue: Long): Long {
    return try {
        contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
            getExifDateTime(ExifInterface(pfd.fileDescriptor))
        }

    } catch (e: Exception){
        e.printStackTrace()
        null
    } ?: defaultValue
}

/**
 * From API 30, reads the current window's bounds; earlier, the display metrics of the application
 * resources.
 */
fun getScreenHeight(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val wm = ApplicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        wm.getCurrentWindowMetrics().bounds.height().toFloat()
    }
    else {
        ApplicationContext.resources.displayMetrics.heightPixels.toFloat()
    }
}

fun getScreenWidth(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val wm = ApplicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        wm.getCurrentWindowMetrics().bounds.width().toFloat()
    }
    else {
        ApplicationContext.resources.displayMetrics.widthPixels.toFloat()
    }
}

/**
 * inJustDecodeBounds reads only the header and allocates no pixels. If the file cannot be decoded,
 * BitmapFactory reports -1 for both sides.
 */
fun getImageSize(imagePath: String): Size {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(imagePath, options)

    return Size(options.outWidth, options.outHeight)
}

/**
 * Measures the navigation bar and returns the largest height seen so far, not just the current
 * one. Example: readings of 0, then 126, then 0 return 0, 126 and 126.
 */
fun Context.getNavigationBarHeight(): Int {
    var barHeight = 0
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        barHeight = wm
            .getCurrentWindowMetrics()
            .getWindowInsets()
            .getInsets(WindowInsets.Type.navigationBars())
            .bottom
    }
    else {
        val usableSize = Point()
        val realSize = Point()

        wm.defaultDisplay?.apply {
            getSize(usableSize)
            getRealSize(realSize)
        }

        when {
            // A bar on the side, in landscape, returns its width at once and does not update the
            // cached maximum.
            usableSize.x < realSize.x ->
                return realSize.x - usableSize.x

            usableSize.y < realSize.y -> {
                barHeight = realSize.y - usableSize.y
            }
        }
    }
    // Because the cache starts at -1, the first reading is always stored, even when it is 0.
    if (barHeight > navigationBarHeight) navigationBarHeight = barHeight

    return navigationBarHeight
}

/**
 * Reads the system dimen for the status bar height. If that resource is missing, it uses the top
 * of the visible window frame. On an exception it falls back to 36 dp.
 */
fun Activity.getStatusBarHeight(): Int {
    if (statusBarHeight > 0) return statusBarHeight
    var statusHeight = 0

    try {
        val resources = resources
        val systemStatusHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")

        if (systemStatusHeightId > 0) {
            statusHeight = resources.getDimensionPixelSize(systemStatusHeightId)
        }
        else {
            val rectangle = Rect()

            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            statusHeight = rectangle.top
        }
    }
    catch (e: Exception){
        e.printStackTrace()
        statusHeight = (36 * resources.displayMetrics.density).toInt()
    }

    return statusHeight
}

fun hasPositiveDimensions(path: String): Boolean {
    try {
        // Reads the EXIF latitude and longitude pair. The result is true only when both values are
        // above zero, and false when the pair is missing or reading fails.
        val ll = ExifInterface(path).latLong ?: return false
        val width = ll.getOrElse(0) { -1.0 }
        val height = ll.getOrElse(1) { -1.0 }

        return width > 0 && height > 0
    }
    catch (e: Exception){
        e.printStackTrace()
    }

    return false
}

fun AppCompatEditText.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Hiding goes through this field's window token, so the field must be attached to a window.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Reads the launch intent into the global flags. A pick intent is ACTION_PICK or
 * ACTION_GET_CONTENT, and a view intent is ACTION_VIEW.
 */
fun readIntentFlags(master: BaseGalleryActivity) {
    intentType = master.intent?.type.orEmpty()
    isFromApp = master.intent?.getBooleanExtra("from_app", false) ?: false
    master.intent?.getBooleanExtra("open_from_folder", false)
    allowMultiple = master.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    isPickIntent = master.intent?.action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT)
    isViewIntent = master.intent?.action in listOf(Intent.ACTION_VIEW)
}

/**
 * True only when width plus height is 0.
 */
fun Size.isEmptySize() = width + height == 0

/**
 * Checks only the first locale in the configuration, for a lower-case language or country code
 * containing "ru".
 */
val isRussianLanguage get() = ApplicationContext.resources.configuration.locales.get(0).language.lowercase().contains("ru")
val isRussianCountry get() = ApplicationContext.resources.configuration.locales.get(0).country.lowercase().contains("ru")

fun logMessage(message: String) {
    getCrashlytics().log(message)
}

@JvmName("logMessageExt")
fun String.logMessage() = logMessage(this)

fun logEvent(name: String) {
    AnalyticsHolder.getAnalytics().logEvent(name, null)
}

fun logEventWithParams(params: Bundle, name: String) {
    AnalyticsHolder.getAnalytics().logEvent(name, params)
}

/**
 * Returns an MD5 of the URI's content, read in 32 KB blocks. The digest bytes are joined as signed
 * decimal numbers separated by ", ". If the stream cannot be opened or reading fails, it returns
 * the hash code of the URI path as text, and a null path gives "0".
 */
fun computeUriHash(uri: Uri, context: App): String {
    val md = java.security.MessageDigest.getInstance("MD5")

    try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val buffer = ByteArray(32768)
            var bytesRead = input.read(buffer)

            while (bytesRead >= 0) {
                md.update(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
            return md.digest().joinToString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return uri.path.hashCode().toString()
}

/**
 * Same as computeUriHash, but for a file read in 64 KB blocks. A missing file or a read error
 * gives the hash code of the absolute path as text.
 */
fun computeFileHash(file: File): String {
    try {
        if (file.exists()) {
            val md = java.security.MessageDigest.getInstance("MD5")

            FileInputStream(file).use { input ->
                val buffer = ByteArray(65536)
                var bytesRead = input.read(buffer)
                while (bytesRead >= 0) {
                    md.update(buffer, 0, bytesRead)
                    bytesRead = input.read(buffer)
                }
            }

            return md.digest().joinToString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return file.absolutePath.hashCode().toString()
}

fun AppCompatEditText.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may choose not to show
    // it.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Same helpers under the names other parts of the app call them by.
fun deleteRecursively(path: String?) = deleteRecursive(path)

/**
 * The JvmName keeps this JVM signature apart from deleteRecursively(String?) above.
 */
@JvmName("deletePathRecursively")
fun String.deleteRecursively() = deleteRecursive(this)

fun sendBroadcastWithExtras(bundle: Bundle, action: String) = sendBroadcast(bundle, action)

fun sendEvent(action: String) = sendBroadcast(action)

fun broadcast(action: String) = sendBroadcast(action)

fun writeDateTimeExif(time: Long, path: String) = setExifDateTime(time, path)

fun copyExifTags(source: ExifInterface, destination: ExifInterface, copyAttributes: Boolean, copyDates: Boolean) =
    copyExifAttributes(source, destination, copyAttributes, copyDates)

fun FragmentActivity.lockActivityOrientation() = lockCurrentOrientation()

fun SharedPreferences.stringPref(key: String, defaultValue: String) = createStringPreference(key, defaultValue)

fun Long.toDurationString() = formatDuration(this)

@JvmName("intToDurationString")
fun Int.toDurationString() = formatDuration(this.toLong())

/**
 * Truncates toward zero. Example: 3 dp at density 1.5 is 4.5, which gives 4.
 */
fun Context.dpToPixel(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Computed again on each read, so it follows rotation and window changes.
 */
val screenWidth: Float
    @JvmName("screenWidthValue") get() = getScreenWidth()

val screenHeight: Float
    @JvmName("screenHeightValue") get() = getScreenHeight()

val pickIntent: Boolean get() = isPickIntent

/** Set while a drag or long press owns the list, so item popup menus stay closed. */
var popupMenuBlocked: Boolean = false

fun Activity.changeStatusBarColor(color: Int) {
    window.statusBarColor = getColor(color)
}

fun Activity.changeNavigationBarColor(color: Int) {
    window.navigationBarColor = getColor(color)
}

fun setSystemBarColor(activity: Activity, color: Int) {
    activity.changeStatusBarColor(color)
    activity.changeNavigationBarColor(color)
}

/** Short horizontal shake telling the user the input was refused. */
fun View.errorAnimate() {
    // Stops any running animation and starts again from rest. The CycleInterpolator swings the
    // view three times around 0, out to ±8 dp, within 300 ms.
    animate().cancel()
    translationX = 0f
    animate()
        .translationX(8 * resources.displayMetrics.density)
        .setInterpolator(CycleInterpolator(3f))
        .setDuration(300)
        .start()
}

/**
 * True on the first start after install: read once per process from the default preferences,
 * and the stored flag is cleared at the same time.
 */
val firstLaunch: Boolean by lazy {
    val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationContext)
    val first = prefs.getBoolean("first_launch", true)
    if (first) prefs.edit { putBoolean("first_launch", false) }
    first
}

/** Decodes the file sampled down to at most 2048 px a side; null when it cannot be decoded. */
fun File.decodeSampledBitmap(): Bitmap? = MediaUtils.decodeFileScaled(this)

/**
 * Decodes the file upright by its EXIF orientation, then turns it by [rotation] more degrees.
 * [maxSize] above 0 limits the longer side by sampling; -1 decodes at full size.
 */
fun File.decodeFileRotated(rotation: Int, maxSize: Int): Bitmap? {
    val bitmap = (if (maxSize > 0) MediaUtils.decodeFileScaled(this, maxSize) else BitmapFactory.decodeFile(absolutePath))
        ?: return null
    // An unreadable EXIF block counts as no rotation. The sum can go beyond 360 and is passed to
    // rotateBitmap as it is.
    val exifDegrees = try { ExifInterface(absolutePath).rotationDegrees } catch (e: Exception) { 0 }
    return MediaUtils.rotateBitmap(bitmap, exifDegrees + rotation)
}

/**
 * Shows text with the first case-insensitive occurrence of term in the primary colour; a blank or
 * absent term shows the plain text.
 */
fun android.widget.TextView.highlightTerm(text: String, term: String?) {
    val start = if (term.isNullOrBlank()) -1 else text.indexOf(term, ignoreCase = true)
    if (start < 0) {
        this.text = text
        return
    }
    val spannable = android.text.SpannableString(text)
    spannable.setSpan(
        android.text.style.ForegroundColorSpan(context.getColor(R.color.color_primary)),
        start,
        start + term!!.length,
        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

/**
 * The JvmName keeps this JVM signature apart from getImageSize(String) above. listChildFilesOf
 * below does the same for listChildFiles.
 */
@JvmName("getImageSizeOfPath")
fun String.getImageSize(): Size = getImageSize(this)

@JvmName("listChildFilesOf")
fun listChildFiles(file: File): List<File> = file.listChildFiles()
