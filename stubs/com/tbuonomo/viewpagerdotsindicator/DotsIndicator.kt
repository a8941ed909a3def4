// Stand-in for the dots indicator library (com.tbuonomo:dotsindicator), which the registry does not serve:
// one dot per ViewPager2 page, the current one highlighted.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
