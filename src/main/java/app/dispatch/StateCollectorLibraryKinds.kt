// Payment-sheet SDK roles moved out of app/dispatch/StateCollector.kt (merged class; GUIDE 4.4):
// types 0, 1, 3-8 and 10-12 (pay-sheet fragments and views, whose collectors stay out) and the
// PaymentResult branch with its two handlers, and the types that no built caller constructs (type 2:
// its only caller DuplicateWatcher stays out; type 9: no caller). The lines are unchanged; the
// folder screen, folders page and recycle bin (types 13-15) stay in StateCollector.kt. This file
// stays out of the build.
package app.dispatch

import android.graphics.Typeface

import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.e_2

import payment.statecheck.ResultHolder
import app.closing.ClosePaymentView
import app.folders.MediaViewModel
import app.folders.ScanFoldersViewModel
import app.folders.TrashMediaViewModel
import app.clusters.refreshClusters
import app.deeplink.DeeplinkFragment
import app.deeplink.ui.DeeplinkResultViewState
import app.folders.MediaIndexState
import app.clusters.MediaScanController
import app.loading.MethodLoadState
import app.manualupdate.ManualUpdateFragment
import app.manualview.ManualUpdateFragmentView
import app.media.MediaState
import app.media.MediaViewHolder
import app.media.SortType
import cards.MethodSelectionFragment
import app.methods.MethodSelectionState
import app.outcome.PaymentErrorEvent
import app.outcome.PurchaseStateEvent
import app.palette.ColorPalette
import app.palette.PaletteReady
import app.paymentresult.PaymentResult
import app.paymentupdate.PaymentUpdate
import app.paymentupdate.PaymentUpdateFragment
import app.paymentview.PaymentView
import billing.payload.PurchaseStatePayload
import app.retry.RetryPaymentView
import app.payment.status.PaymentStatus
import welritec.resources.WelritecStringIds
import app.welritec.widget.SelectableWidgetView

import kotlinx.coroutines.flow.FlowCollector

// The type value selects which screen's collector handles the emitted value.
class StateCollectorLibraryKinds(val type:Int, val owner:Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(type){
            0->{
                val state = value as DetailsState
                state.invoice?.let{inv->with(owner as PaymentFragment){
                    // Type 0 does nothing when the invoice is null; otherwise it hands the
                    // fragment's invoiceDetails binding, its glide value, the invoice and the two
                    // state flags to e_2.c.
                    e_2.c(binding.invoiceDetails, glide.value, inv, state.needToLoadBrandInfo, state.isSandbox)
                }}
            }
            // Type 1 ignores the emitted value and clears the title text on every emission.
            1->{
                val state = value as Unit
                (owner as ManualUpdateFragment).binding.title.text = ""
            }
            // Type 2 reacts only to false, which calls rescan on the controller; true is ignored.
            2->{
                val state = value as Boolean
                if(!state) (owner as MediaScanController).rescan()
            }
            // Type 3 renders nothing at all when the invoice is null, including the title and the
            // message, so the views keep whatever they showed before.
            3->{
                val state = value as PaymentUpdate
                val fragment = owner as PaymentUpdateFragment
                state.invoice?.let { inv ->
                    with(fragment){
                        e_2.c(binding.invoiceDetails, glide.value, inv, state.needToLoadBrandInfo, state.isSandbox)
                        binding.title.text = getString(state.titleResId)
                        state.additionalMessage?.let { res ->
                            @StringRes val messageResId = res.first ?: return@let
                            // For example, the pair (id, "42") shows the view with the formatted
                            // text. The pair (id, "") hides the view but still sets its text from
                            // the plain string, and a null second value does the same.
                            val isNotEmpty = res.second?.isNotEmpty() == true
                            binding.additionalMessage.isVisible = isNotEmpty
                            binding.additionalMessage.text = when (isNotEmpty) {
                                true -> getString(messageResId, res.second)
                                false -> getString(messageResId)
                            }
                        }
                        // The title turns bold whenever a message resource id is present, whether
                        // or not the message view is shown, and returns to normal otherwise.
                        // Passing the current typeface keeps its family and changes only the
                        // style.
                        binding.title.setTypeface(binding.title.typeface, state.additionalMessage?.first
                            ?.let { Typeface.BOLD } ?: Typeface.NORMAL)
                    }
                }
            }
            // Type 4 ignores the value and calls update(true) only while the palette's load state
            // is not PaletteReady, so emissions after it is ready do nothing.
            4->{
                val state = value as Unit
                (owner as ColorPalette).let{
                    if(it.loadState.current() !is PaletteReady) it.update(true)
                }
            }
            // Types 5, 6, 8 and 10 share this rule. An emitted true disables the update button and
            // false enables it.
            5->{
                val state = value as Boolean
                (owner as SelectableWidgetView).binding.buttonUpdate.isEnabled = state.not()
            }
            // Same inverted rule as type 5, applied to the manual update view.
            6->{
                val state = value as Boolean
                (owner as ManualUpdateFragmentView).binding.buttonUpdate.isEnabled = state.not()
            }
            7->{
                val state = value as MethodSelectionState
                val fragment = owner as MethodSelectionFragment
                // Only LOADING and LOADED change views. Any other load state leaves every view as
                // it was.
                when (state.loadState) {
                    // While loading, the content is hidden and the loading, invoice and divider
                    // views are shown. LOADED reverses each of these four.
                    MethodLoadState.LOADING -> {
                        fragment.binding.content.isVisible = false
                        fragment.binding.loading.root.isVisible = true
                        fragment.binding.invoiceDetails.root.isVisible = true
                        fragment.binding.viewDivider.isVisible = true
                    }
                    MethodLoadState.LOADED -> {
                        e_2.c(
                            fragment.binding.invoiceDetails,
                            fragment.glide.value,
                            state.invoice,
                            state.needToLoadBrandInfo,
                            state.isSandbox
                        )
                        // The method list replaces the adapter's data on each LOADED emission.
                        fragment.adapter.value.setDataList(state.methods)
                        fragment.binding.title.titleLabel.text =
                            fragment.getString(WelritecStringIds.welritec_native_payment_select_method_title)
                        fragment.binding.title.additionalTitleLabel.text =
                            fragment.getString(WelritecStringIds.welritec_native_payment_select_method_title)
                        // In sandbox mode the main title is hidden and the additional title and
                        // info views are shown. Outside sandbox the reverse holds.
                        fragment.binding.title.titleLabel.isGone = state.isSandbox
                        fragment.binding.title.additionalTitleLabel.isVisible = state.isSandbox
                        fragment.binding.title.additionalInfo.root.isVisible = state.isSandbox
                        fragment.binding.btnAddCardAndPay.updateText(fragment.getString(state.buttonTextResId), true)
                        fragment.binding.btnAddCardAndPay.isVisible = state.isAddCardButtonVisible
                        fragment.binding.loading.root.isGone = true
                        fragment.binding.invoiceDetails.root.isGone = true
                        fragment.binding.viewDivider.isGone = true
                        fragment.binding.content.isVisible = true
                    }
                    else -> Unit
                }
            }
            // Type 8 uses the same inverted enable rule for the payment view's update button.
            8->{
                val state = value as Boolean
                (owner as PaymentView).binding.buttonUpdate.isEnabled = state.not()
            }
            9->{
                val state = value as MediaState
                val holder = owner as MediaViewHolder
                // The state is stored on the holder before load is called with the source key and
                // the GENERAL sort.
                holder.mediaState = state
                holder.load(state.source.key, SortType.GENERAL)
            }
            // Type 10 uses the same inverted rule for the retry view's update button.
            10->{
                val state = value as Boolean
                (owner as RetryPaymentView).binding.buttonUpdate.isEnabled = state.not()
            }
            // Type 11 inverts the value onto the close button instead of an update button.
            11->{
                val state = value as Boolean
                (owner as ClosePaymentView).binding.buttonClose.isEnabled = state.not()
            }
            12->{
                val state = value as DeeplinkResultViewState
                val fragment = owner as DeeplinkFragment
                // A null invoice skips both the invoice rendering and the user message update.
                state.invoice?.let { invoice ->
                    e_2.c(
                        fragment.binding.invoiceDetails,
                        fragment.glide.value,
                        invoice,
                        state.needToLoadBrandInfo,
                        state.isSandbox,
                    )
                    fragment.binding.loading.loadingUserMessage.text =
                        state.userMessage
                    // The message view is visible exactly when a message is present, so a null
                    // message hides it and sets its text to null.
                    fragment.binding.loading.loadingUserMessage.isVisible =
                        state.userMessage != null
                }
            }
            else->{
                // Any type not listed above, including negative values, lands here. The value must
                // be a PaymentResult and the owner a ResultHolder. AwaitResult does nothing.
                when(val paymentResultState = value as PaymentResult){
                    is PaymentResult.AwaitResult -> Unit
                    is PaymentResult.Content -> handlePaymentResultContent(owner as ResultHolder, paymentResultState.content)
                    is PaymentResult.ErrorResult -> handlePaymentResultError(owner as ResultHolder, paymentResultState)
                    is PaymentResult.TimeoutResult -> (owner as ResultHolder).onTimeout()
                }
            }
        }
    }

    /**
     * A registered error callback takes the place of showError. The callback receives the error
     * wrapped in a PaymentErrorEvent whose first argument is true.
     */
    private fun handlePaymentResultError(resultHolder: ResultHolder, state: PaymentResult.ErrorResult) {
        if (resultHolder.errorCallback == null) {
            resultHolder.showError(state.error)
        } else {
            resultHolder.errorCallback?.invoke(PaymentErrorEvent(true, state.error))
        }
    }

    private fun handlePaymentResultContent(
        resultHolder: ResultHolder,
        data: Any?
    ) {
        // The content must be a PurchaseStatePayload, or this cast throws.
        val purchaseState = (data as PurchaseStatePayload)
        // The when is used as a statement, so any status not listed here is ignored.
        when (purchaseState.state) {
            // For the three success statuses, onSuccess runs before complete.
            PaymentStatus.CONFIRMED, PaymentStatus.PAID, PaymentStatus.CONSUMED -> {
                resultHolder.onSuccess()
                resultHolder.complete()
            }
            PaymentStatus.CANCELLED,
            PaymentStatus.CLOSED,
            PaymentStatus.TERMINATED,
            PaymentStatus.CREATED,
            PaymentStatus.INVOICE_CREATED -> {
                // The other listed statuses are not final here; they are forwarded unchanged as a
                // PurchaseStateEvent.
                resultHolder.onPayload(PurchaseStateEvent(purchaseState))
            }
        }
    }
}
