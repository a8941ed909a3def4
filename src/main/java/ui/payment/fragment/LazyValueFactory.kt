/*
 * Produces the value picked by the constructor id: id 0 gives a 300 ms MoveAndFadeTransition over
 * the invoice-detail views, loading root and cancel button, and any other id gives a Glide
 * RequestManager for the fragment's context.
 */
package ui.payment.fragment

import animation.MoveAndFadeTransition
import com.bumptech.glide.Glide

// Builds the lazily created values of the payment fragment, selected by id
internal class LazyValueFactory(
    private val fragment: PaymentFragment,
    private val id: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (id) {
            // Every id other than 0, negatives included, falls through to the Glide branch, so a
            // new value needs its own case above else.
            0 -> MoveAndFadeTransition()
                .addTarget(fragment.binding.invoiceDetails.c)
                .addTarget(fragment.binding.invoiceDetails.g)
                .addTarget(fragment.binding.invoiceDetails.f)
                .addTarget(fragment.binding.f)
                .addTarget(fragment.binding.loading.root)
                .addTarget(fragment.binding.btnCancel)
                .setDuration(300L)
            else -> Glide.with(fragment.requireContext())
        }
    }
}
