// Stand-in for the vertical seek bar library (com.lukelorusso:verticalseekbar), which the registry does not serve.
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Upper bound of progress. */
    var maxValue: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            progress = progress
        }

    /** Whether the thumb is shown; the plain bar here draws none either way. */
    var showThumb: Boolean = true

    private val fill = View(context).apply { setBackgroundColor(Color.WHITE) }

    init {
        addView(fill, LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM))
    }

    /** Current value, kept within 0..maxValue; the bar fills from the bottom by that share. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, maxValue)
            updateFill()
            progressListener?.invoke(field)
        }

    private var progressListener: ((Int) -> Unit)? = null

    /** Called with each new progress value. */
    fun setOnProgressChangeListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    /** The bar is drawn square-cornered here: the radius is not used. */
    fun setBarCornerRadius(radius: Int) {}

    private fun updateFill() {
        val lp = fill.layoutParams ?: return
        lp.height = height * progress / maxValue
        fill.layoutParams = lp
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { updateFill() }
    }
}
