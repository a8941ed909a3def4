/*
 * Runs one screen update chosen by kind: hiding or showing the offer label, building a 300 ms
 * move-and-fade transition over the main views, leaving the screen, or getting a Glide request
 * manager. Kind 1 wraps kind 0, and any kind above 5 or below 0 wraps kind 5. These wrappers run
 * the inner update only while the fragment still has a view, so late calls are skipped.
 */
package app.payment.invoice

import android.view.View
import app.adapters.MoveAndFadeTransition
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Lambda
import welritec.resources.WelritecDimensions

/** Действия обновления отдельных частей экрана счета. */
class InvoiceViewUpdateAction(private val fragment: InvoiceFragment, private val kind: Int) :
    Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> with(fragment.binding.offerInfoLabel) { visibility = View.GONE }
        1 -> {
            val action = InvoiceViewUpdateAction(fragment, 0)
            if (fragment.view != null) action.invoke()
            Unit
        }
        2 -> fragment.run {
            MoveAndFadeTransition()
                .addTarget(binding.iconClose.root)
                .addTarget(binding.invoiceDetails.root)
                .addTarget(binding.viewDivider)
                .addTarget(binding.loading.root)
                .addTarget(binding.paymentWays)
                .addTarget(binding.paymentButton)
                .setDuration(300)
        }
        3 -> with(fragment.viewModel) {
            paymentNation.navigate(null)
            router.back()
        }
        4 -> Glide.with(fragment.requireContext())
        5 -> {
            with(fragment.binding.offerInfoLabel) { visibility = View.VISIBLE }
            // The bottom padding equals the label height, which leaves room for the label once it
            // is shown.
            fragment.binding.paymentWays.setPadding(
                0,
                0,
                0,
                fragment.resources.getDimensionPixelSize(WelritecDimensions.welritec_offer_info_label_height)
            )
        }
        else -> {
            val action = InvoiceViewUpdateAction(fragment, 5)
            if (fragment.view != null) action.invoke()
            Unit
        }
    }
}
