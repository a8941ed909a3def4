/*
 * View model for the card list screen. Its init builds the cards flow from the holder, collects it
 * and the widget handler's events, sets the widget's shown flag and logs that cards were shown.
 * The view state starts empty and is changed through reduceState by other classes. cancelJobs
 * cancels the widget handler's own scope, and handleError turns any failure into the payment error
 * screen.
 */
package cards

import app.coroutine.cancelScope
import com.obvator.welritec.paylibnative.ui.common.ErrorReason
import com.obvator.welritec.paylibnative.ui.routing.ErrorRouting
import com.obvator.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorParameters
import app.flow.ActionFlow
import app.flow.FlowWrapper

internal class CardsViewModel(

    finishCodeReceiver: app.invoice.flow.FinishCodeReceiver,

    val invoiceHolder: app.invoice.InvoiceHolder,

    val router: app.screen.Router,

    val sbolPayWidgetHandler: tj.SbolPayWidgetHandler,

    val config: bi.WelritecConfig,

    val loyaltyStateHolder: nj.LoyaltyStateHolder,

    val analytics: app.payment.model3.Analytics,

    val paymentWaySelector: app.payment4.PaymentWaySelector,

    val cardsHolder: vg.CardsHolder): app.state.BaseViewModel() {

    val finishCodeReceiver = finishCodeReceiver 

    init {
        val cardsFlow = FlowWrapper(4, cardsHolder.cards)
        val eachAction = CardsEachAction(this, null)
        val cardsWithAction = ActionFlow(cardsFlow, eachAction)
        val wrappedCards = FlowWrapper(0, cardsWithAction)
        val followUpAction = CardsFollowUpAction(this, null)
        val cardsWithFollowUp = ActionFlow(wrappedCards, followUpAction)
        val wrappedFollowUp = FlowWrapper(0, cardsWithFollowUp)
        // The flow handed to CardsCollectAction is built by nesting: the cards flow goes inside an
        // ActionFlow with CardsEachAction, and that goes inside another ActionFlow with
        // CardsFollowUpAction, each wrapped in FlowWrapper.
        collectFlow(FlowWrapper(5, wrappedFollowUp), CardsCollectAction(this, null))
        collectFlow(sbolPayWidgetHandler.events, SbolPayWidgetCollectAction(this, null))
        val falseValue = java.lang.Boolean.FALSE
        val render = sbolPayWidgetHandler.widgetShown
        render.compareAndUpdate(null, falseValue)
        analytics.logEvent(app.payment.model3.CardsShownEvent)
    }

    override fun cancelJobs() {
        sbolPayWidgetHandler.scope.cancelScope(null)
    }

    /**
     * The screen starts with no card items, no selected card, the loyalty account unchecked, the
     * Spasibo banner shown and the add-card-and-pay button text.
     */
    override fun initialState() = CardsViewState(
            cardAdapterItems = emptyList(),
            hasLoyaltyAccountChecked = false,
            loyaltyCardsInfo = li.LoyaltyCardsInfo.DEFAULT,
            selectedCard = null,
            showSpasiboBanner = true,
            isDeletingCard = false,
            buttonTextRes = welritec.resources.R.string.welritec_native_add_card_and_pay
        )

    companion object {
        @JvmStatic
        fun handleError(viewModel: CardsViewModel, e1: Throwable) {
            val ocError = com.bumptech.glide.d_2.a(e1)
            val errorMessage = com.bumptech.glide.d_2.c(null, e1)
            // The error routing names CARDS as the screen type, and every throwable is reported
            // with UNHANDLED_FORM_ERROR.
            val router = ErrorRouting(app.screen.ScreenType.CARDS, ocError)
            val screen = PaymentErrorParameters(
                    message = errorMessage,
                    router = router,
                    description = ErrorReason.UNHANDLED_FORM_ERROR
                )
            viewModel.router.showPaymentError(screen)
        }
    }
}
