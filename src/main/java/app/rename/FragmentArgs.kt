package app.rename

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument named after the property, or [default] when it was not passed. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(default: T): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, property ->
    val args: Bundle? = fragment.arguments
    if (args != null && args.containsKey(property.name)) args.get(property.name) as T else default
}

/** An Int fragment argument named after the property (0 when absent). */
fun int(): ReadOnlyProperty<Fragment, Int> = ReadOnlyProperty { fragment, property ->
    fragment.arguments?.getInt(property.name) ?: 0
}

/** Posts [value] as the fragment result [key] (under the bundle key "color"). */
fun Fragment.result(key: String, value: Int) {
    parentFragmentManager.setFragmentResult(key, bundleOf("color" to value))
}

/** [value] dp in pixels. */
fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** The GPS position of the EXIF data as "latitude, longitude" (6 decimals), or null without one. */
fun androidx.exifinterface.media.ExifInterface.location(): String? {
    val latLong = latLong ?: return null
    return String.format(java.util.Locale.US, "%.6f, %.6f", latLong[0], latLong[1])
}
