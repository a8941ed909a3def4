package toast

import android.content.Context
import android.widget.Toast

/**
 * The app's toast factory: builds a [Toast] from a string resource or a text. Callers call show().
 * Duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
object ToastHelper {
    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)

    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)

    @JvmStatic
    fun fromRes(context: Context, resId: Int, duration: Int): Toast = makeText(context, resId, duration)

    @JvmStatic
    fun fromResource(context: Context, resId: Int, duration: Int): Toast = makeText(context, resId, duration)

    @JvmStatic
    fun fromText(context: Context, text: CharSequence, duration: Int): Toast = makeText(context, text, duration)

    @JvmStatic
    fun make(context: Context, text: CharSequence, duration: Int): Toast = makeText(context, text, duration)
}
