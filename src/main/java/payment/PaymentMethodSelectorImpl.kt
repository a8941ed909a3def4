/*
 * Holds the latest payment option in an atomic reference so it can be set and read across threads,
 * logging each set.
 */
package payment

import app.factory.ItemFactory
import java.util.concurrent.atomic.AtomicReference
import logging.sendIt
import app.payment.model.PaymentOption

class PaymentMethodSelectorImpl(loggerFactory: ItemFactory) {
    val logger = loggerFactory.create("PaymentMethodSelectorImpl")
    val listener = AtomicReference<PaymentOption?>(null)
    
    fun setListener(option: PaymentOption) {
        sendIt(logger) { "Listener is set" }
        
        listener.set(option)
    }
}
