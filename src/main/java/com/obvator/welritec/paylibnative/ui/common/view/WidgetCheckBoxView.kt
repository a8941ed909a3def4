package com.obvator.welritec.paylibnative.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Check mark of a pay-sheet payment-way widget (WidgetCardBinding and the other Widget*Binding).
 */
class WidgetCheckBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
