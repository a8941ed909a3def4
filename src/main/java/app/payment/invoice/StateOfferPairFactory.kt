/*
 * Pairs a payment method with a card. The Continuation parameter gives it the shape of a
 * suspending combine lambda, but the pair is returned at once and the continuation is ignored.
 * FACTORY is one shared instance.
 */
package app.payment.invoice

import app.payment.model.CardWithLoyalty
import app.payment4.PaymentMethod
import kotlin.coroutines.Continuation

/** Фабрика пары метода оплаты и карты для комбинирования состояний. */
class StateOfferPairFactory :
    (PaymentMethod, CardWithLoyalty, Continuation<Pair<PaymentMethod, CardWithLoyalty>>) -> Pair<PaymentMethod, CardWithLoyalty> {

    override fun invoke(
        p1: PaymentMethod,
        p2: CardWithLoyalty,
        p3: Continuation<Pair<PaymentMethod, CardWithLoyalty>>
    ): Pair<PaymentMethod, CardWithLoyalty> = Pair(p1, p2)

    companion object {
        @JvmField
        val FACTORY = StateOfferPairFactory()
    }
}
