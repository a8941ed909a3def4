// Stand-in for the vertical seek bar library (com.lukelorusso:verticalseekbar), which the registry does not serve.
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
