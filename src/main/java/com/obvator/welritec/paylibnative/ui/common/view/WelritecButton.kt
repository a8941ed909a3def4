package com.obvator.welritec.paylibnative.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pay-sheet's button; its bindings find it by id (CancelButtonBinding, PhoneInputBinding…).
 */
class WelritecButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
