package com.obvator.welritec.paylibnative.ui.rootcontainer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pay-sheet's root that holds its screens (FragmentContainerBinding.fragmentContainer).
 */
class FragmentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
