/*
 * Immutable snapshot of the invoice-details screen; copyWith derives a shown state, swapping
 * per-result fields while keeping the construction-time flags.
 */
package app.invoice2

internal data class InvoiceDetailsViewState(
    val invoice: InvoiceVO?,
    val paymentButton: PaymentButton?,
    val invoiceDetailsVisible: Boolean,
    val loadingViewVisible: Boolean,
    val paymentWaysVisible: Boolean,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    val offerInfoVisible: Boolean,
) {
    /**
     * Always sets invoiceDetailsVisible to true and carries needToLoadBrandInfo and isSandbox over
     * unchanged; paymentButton keeps the receiver's value unless one is given.
     */
    fun copyWith(
        invoice: InvoiceVO?,
        paymentButton: PaymentButton? = this.paymentButton,
        loadingViewVisible: Boolean,
        paymentWaysVisible: Boolean,
        offerInfoVisible: Boolean
    ) = copy(
        invoice = invoice,
        paymentButton = paymentButton,
        invoiceDetailsVisible = true,
        loadingViewVisible = loadingViewVisible,
        paymentWaysVisible = paymentWaysVisible,
        needToLoadBrandInfo = needToLoadBrandInfo,
        offerInfoVisible = offerInfoVisible,
        isSandbox = isSandbox,
    )
}
