/*
 * Immutable screen state: optional invoice, brand-info loading flag, sandbox flag.
 */
package app.dispatch

import app.invoice2.InvoiceVO

data class ManualUpdateViewState(
    val invoice: InvoiceVO?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
)
