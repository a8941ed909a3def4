/*
 * Chooses the next screen after a web payment click. It reads the current invoice once, then
 * either pushes the card form screen with the cards screen recorded as its origin or opens web
 * payment directly.
 */
package cards

import android.os.Bundle
import app.coroutine.TaskScope
import com.obvator.welritec.paylibnative.ui.routing.SourceScreen
import com.obvator.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentParams
import app.flow.firstValue

internal class NavigateCoroutine(

    private val viewModel: CardsViewModel

) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val invoiceFlow = viewModel.invoiceHolder.invoiceFlow()
        val invoice = firstValue(invoiceFlow) as app.payment.model.Invoice
        val webPaymentOnly = invoice.webPaymentOnly
        val cardFormConfig = viewModel.config.cardFormConfig
        val destination = viewModel.router
        // The card form is used only when a card form config exists and the invoice is not limited
        // to web payment; e.g. a null config, or webPaymentOnly true, both lead to web payment.
        if (cardFormConfig != null && !webPaymentOnly) {
            val previousScreen = SourceScreen.CARDS
            val cardFormScreen = app.welritec.ui.ScreenKey.CARD_FORM
            app.ui.NavigationUtils.pushScreen(destination.screenStack, cardFormScreen)
            val bundle = Bundle()
            // Tells the card form which screen opened it.
            bundle.putParcelable("previous_screen", previousScreen)
            val result = app.screen.RouterCommand(destination, bundle, 1)
            destination.execute(result)
        } else {
            val result2 = WebPaymentParams(false, false, null, false)
            destination.showWebPayment(result2)
        }
    }
}
