package app.animation

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.widget.TextViewCompat

/**
 * Small view helpers shared by list holders and screens.
 */
object ViewUtils {
    private val location = IntArray(2)

    /** Top of the view in window coordinates, in pixels. */
    @JvmStatic
    fun getLocationY(view: View): Float {
        view.getLocationInWindow(location)
        return location[1].toFloat()
    }

    /** Runs the action once the view is laid out (at once when it already is). */
    @JvmStatic
    fun runAfterLayout(targetView: View, doAction: Runnable) {
        targetView.doOnLayout { doAction.run() }
    }

    /** Keeps the current typeface family and applies the style (Typeface.NORMAL, BOLD, ...). */
    @JvmStatic
    fun setTextStyle(textView: TextView, style: Int) {
        textView.setTypeface(Typeface.create(textView.typeface, style), style)
    }

    @JvmStatic
    fun enableAutoSize(textView: TextView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
