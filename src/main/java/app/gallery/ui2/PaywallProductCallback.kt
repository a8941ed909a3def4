/*
 * Receives paywall results: type 0 takes an Intent and leaves for the main screen, and any other
 * type takes the product list and sets up the continue button.
 */
package app.gallery.ui2

import android.view.View
import android.content.Intent
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import app.inject.ClickDispatcher
import ru.rustore.sdk.billingclient.model.product.Product
import toast.ToastHelper

class PaywallProductCallback(private val activity: PaywallActivity, private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                p1 as Intent
                activity.openMainAndFinish()
            }
            else -> {
                val prod = p1 as List<Product>
                activity.binding().progress.visibility = View.GONE
                // An empty list shows an error and turns continue into a retry through a type-3
                // listener.
                if (prod.isEmpty()) {
                    ToastHelper.makeText(activity, R.string.error, 0).show()
                    activity.binding().continueText.setText(R.string.repeat)
                    activity.binding().continueBtn.setOnClickListener(PaywallClickListener(activity, 3))
                } else {
                    // Each pass overwrites the text and listener, so the last product in the list
                    // decides the button.
                    for (product in prod) {
                        activity.binding().continueText.text =
                            activity.getString(R.string.pay_by, (product.price!! / 100).toString())
                        activity.binding().continueBtn.setOnClickListener(
                            ClickDispatcher(
                                activity,
                                21, product)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
