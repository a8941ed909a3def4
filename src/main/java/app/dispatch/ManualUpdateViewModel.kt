/*
 * Backs a payment screen whose state starts with no invoice and both flags false, then changes as
 * invoices arrive from the invoice holder. Collection begins during construction, so updates flow
 * before any caller touches the view model. close() logs the request, reports a user-closed finish
 * code, and then closes the router.
 */
package app.dispatch

import app.config.NativeConfig
import app.factory.ItemFactory
import app.factory.LoggerDefaults
import app.invoice.flow.FinishCodeReceiver
import app.invoiceholder.InvoiceHolder
import app.logging.log
import app.media.codec.Logger2
import app.screen.WelritecRouter
import app.state.StateViewModel
import com.obvator.welritec.paylibnative.ui.common.d_2

class ManualUpdateViewModel(
    @JvmField val router: WelritecRouter,
    invoiceHolder: InvoiceHolder,
    @JvmField val config: NativeConfig,
    @JvmField val finishCodeReceiver: FinishCodeReceiver,
    loggerFactory: ItemFactory,
) : StateViewModel<ManualUpdateViewState>() {

    @JvmField
    val logger: Logger2 = loggerFactory.create("ManualUpdateViewModel")

    init {
        val level = LoggerDefaults.level
        val invoices = invoiceHolder.observeInvoice()
        // Subscribes in init, so the view model receives every invoice emitted after construction
        // without a separate start call.
        collectIn(MappedInvoiceFlow(invoices, 0), InvoiceCollector(this, null))
    }

    override fun initialState(): ManualUpdateViewState {
        return ManualUpdateViewState(
            invoice = null,
            needToLoadBrandInfo = false,
            isSandbox = false,
        )
    }

    fun close() {
        logger.log(ConstantSupplier.CLOSE_REQUESTED)
        // The finish code is reported before the router closes, so the receiver learns the outcome
        // before the screen goes away.
        finishCodeReceiver.onFinishCode(d_2.CLOSED_BY_USER)
        router.closeWelritec()
    }
}
