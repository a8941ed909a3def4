package com.obvator.welritec.paylibnative.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pay-sheet's loyalty switch (LoyaltyBinding.loyaltyCheckbox).
 */
class WelritecToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
