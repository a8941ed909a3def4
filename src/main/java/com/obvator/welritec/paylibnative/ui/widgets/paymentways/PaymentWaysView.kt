package com.obvator.welritec.paylibnative.ui.widgets.paymentways

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The list of payment ways on the invoice sheet (PaymentWaysBinding.paymentWays).
 */
class PaymentWaysView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
