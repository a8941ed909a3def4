/*
 * Applies a view state to one of five screens chosen by the constructor id: payment, error, web
 * payment, processing, and invoice details for any other id. Each branch casts value and receiver
 * to that screen's state and fragment types, so the id must match both or the cast throws
 * ClassCastException. Branches mostly toggle visibility, in a delayed transition where the screen
 * has one, and the invoice-details branch also animates the offer label.
 */
package ui.payment.fragment

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import errors.ErrorFragment
import errors.ErrorViewState
import invoicedetails.InvoiceDetailsAction
import invoicedetails.InvoiceDetailsFragment
import app.invoice2.InvoiceDetailsViewState
import offer.OfferInfoAnimations
import welritec.resources.WelritecResourceIds
import processing.ProcessingFragment
import processing.ProcessingViewState
import status.IdleStatus
import status.LoadingStatus
import status.ProcessingStatus
import webpayment.WebPaymentContent
import webpayment.WebPaymentFragment
import webpayment.WebPaymentLoading
import webpayment.WebPaymentStep
import webpayment.WebPaymentViewState

// Renders a view state on the screen selected by id
internal class PaymentStateRenderer(
    private val id: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any> {
    override operator fun invoke(value: Any?, continuation: Any?): Any {
        when (id) {
            0 -> {
                val state = value as PaymentViewState
                val fragment = receiver as PaymentFragment
                // An IdleStatus payment skips the whole block, so views keep whatever the previous
                // state rendered.
                if (state.paymentStatus !is IdleStatus) {
                    // LoadingStatus and ProcessingStatus both count as loading: the spinner shows
                    // and cancel hides, while any other non-idle status shows cancel instead.
                    val isLoading = listOf(LoadingStatus, ProcessingStatus).contains(state.paymentStatus)
                    // The delayed transition must begin before the visibility writes below, or the
                    // changes apply instantly without animation.
                    TransitionManager.beginDelayedTransition(fragment.binding.c, fragment.transition.value)
                    fragment.binding.loading.root.isVisible = isLoading
                    fragment.binding.btnCancel.isVisible = !isLoading
                    // A null message clears and hides the label, so no empty label stays on
                    // screen.
                    val loadingMessage = state.loadingMessage
                    fragment.binding.loading.loadingUserMessage.text = loadingMessage
                    fragment.binding.loading.loadingUserMessage.isVisible = loadingMessage != null
                    com.bumptech.glide.e_2.c(
                        fragment.binding.invoiceDetails,
                        fragment.requestManager.value,
                        state.invoice,
                        state.purchaseInfo,
                        state.isExpanded
                    )
                }
            }
            // The error screen starts no transition, so its changes appear at once.
            1 -> {
                val state = value as ErrorViewState
                val fragment = receiver as ErrorFragment
                fragment.binding.traceIdView.isVisible = state.isTraceIdVisible
                fragment.binding.traceIdView.text = state.traceId
                val showAdditionalTitle = state.showAdditionalTitle
                // Exactly one of titleLabel and additionalTitleLabel is visible, and
                // additionalInfo follows the additional title.
                fragment.binding.title.titleLabel.isVisible = !showAdditionalTitle
                fragment.binding.title.additionalTitleLabel.isVisible = showAdditionalTitle
                fragment.binding.title.additionalInfo.root.isVisible = showAdditionalTitle
                // The separate additional title is shown only while the title block is hidden
                fragment.binding.additionalTitle.root.isVisible =
                    showAdditionalTitle && !fragment.binding.title.root.isVisible
            }
            2 -> {
                val state = value as WebPaymentViewState
                val fragment = receiver as WebPaymentFragment
                val screenState = state.screenState
                val isLoading = screenState is WebPaymentLoading
                // The web block shows for WebPaymentContent or the WEB_VIEW step; a loading state
                // shows only the loading root, and OPEN_IN_BROWSER shows neither.
                val isWebPaymentVisible = screenState is WebPaymentContent || screenState == WebPaymentStep.WEB_VIEW
                TransitionManager.beginDelayedTransition(fragment.binding.c, fragment.transition.value)
                fragment.binding.loading.root.isVisible = isLoading
                fragment.binding.webPayment.root.isVisible = isWebPaymentVisible
                fragment.binding.webPayment.webPaymentAdditionalTitle.root.isVisible = state.showAdditionalTitle
                // Only a WebPaymentLoading state supplies a message; for any other screen state it
                // is null, so the label is cleared and hidden.
                val message = (state.screenState as? WebPaymentLoading)?.message
                fragment.binding.loading.loadingUserMessage.text = message
                fragment.binding.loading.loadingUserMessage.isVisible = message != null
                // For OPEN_IN_BROWSER, updateState gets a value built from WEB_VIEW before
                // state.url opens in an external app via ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if nothing handles the URI.
                if (state.screenState == WebPaymentStep.OPEN_IN_BROWSER) {
                    fragment.viewModel.updateState(androidx.fragment.app.r_2(7, WebPaymentStep.WEB_VIEW))
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
                }
            }
            // Content and the loading root are always opposite, so exactly one is visible.
            3 -> {
                val state = value as ProcessingViewState
                val fragment = receiver as ProcessingFragment
                fragment.binding.content.isVisible = !state.isLoading
                fragment.binding.loading.root.isVisible = state.isLoading
                fragment.binding.additionalTitle.root.isVisible = state.showAdditionalTitle
            }
            else -> {
                val state = value as InvoiceDetailsViewState
                val fragment = receiver as InvoiceDetailsFragment
                TransitionManager.beginDelayedTransition(fragment.binding.i, fragment.transition.value)
                fragment.binding.invoiceDetails.root.isVisible = state.isInvoiceDetailsVisible
                fragment.binding.viewDivider.isVisible = state.isInvoiceDetailsVisible
                val isLoading = state.isLoading
                fragment.binding.loading.root.isVisible = isLoading
                fragment.binding.iconClose.root.isVisible = !isLoading
                fragment.binding.paymentWays.isVisible = state.isPaymentWaysVisible
                // A null paymentButton hides the button and skips configuring it; otherwise its
                // title is resolved against the fragment's resources and passed on with the style.
                val paymentButton = state.paymentButton
                fragment.binding.paymentButton.isVisible = paymentButton != null
                if (paymentButton != null) {
                    fragment.binding.paymentButton.o(
                        paymentButton.title.resolve(fragment.resources),
                        paymentButton.style,
                        true
                    )
                }
                com.bumptech.glide.e_2.c(
                    fragment.binding.invoiceDetails,
                    fragment.requestManager.value,
                    state.invoice,
                    state.purchaseInfo,
                    state.isExpanded
                )
                // The offer animation runs only when the label's current visibility differs from
                // the requested one: a hidden label with isOfferInfoVisible true starts the show
                // animation, while a repeated true does nothing.
                val isOfferInfoShown = fragment.binding.offerInfoLabel.isVisible
                val showOfferInfo = state.isOfferInfoVisible
                if (isOfferInfoShown != showOfferInfo) {
                    // Both colors are resolved from resources only when a change is due, and the
                    // two branches pass them in opposite order.
                    val defaultBackgroundColor = InvoiceDetailsFragment.resolveColor(
                        fragment.binding.root.context,
                        WelritecResourceIds.welritec_native_default_background_color
                    )
                    val offerBackgroundColor = InvoiceDetailsFragment.resolveColor(
                        fragment.binding.root.context,
                        WelritecResourceIds.welritec_native_offer_item_background_color
                    )
                    // Showing passes 0..1 and 100..0 with colors from default to offer background;
                    // hiding reverses both ranges and colors, and the InvoiceDetailsAction and
                    // OfferInfoAnimations arguments swap positions.
                    if (showOfferInfo) {
                        fragment.animateOfferInfo(
                            0..1,
                            100..0,
                            InvoiceDetailsAction(fragment, 6),
                            OfferInfoAnimations.showEndAction,
                            defaultBackgroundColor,
                            offerBackgroundColor
                        )
                    } else if (fragment.binding.offerInfoLabel.isVisible) {
                        fragment.animateOfferInfo(
                            1..0,
                            0..100,
                            OfferInfoAnimations.hideStartAction,
                            InvoiceDetailsAction(fragment, 1),
                            offerBackgroundColor,
                            defaultBackgroundColor
                        )
                    }
                }
            }
        }
        // Unit is returned whichever branch ran.
        return Unit
    }
}
