/*
 * Picks an offer link from the selected method's mapped index and emits it to offerLinks. No
 * selection maps to -1, which emits nothing, as 4, 5 and 6 do; any unlisted index throws.
 */
package app.payment.invoice

import app.payment.method.PaymentMethodMapping

/** Отправляет ссылку оферты, соответствующую выбранному способу оплаты. */
suspend fun InvoiceViewModel.payPalInfoLink() {
    val link = when (selectedMethod.stateFlow.value?.ordinal?.let { PaymentMethodMapping.`$SwitchMap$methods$PaymentWay`[it] } ?: -1) {
        -1, 4, 5, 6 -> null
        1 -> "https://payments.example/img/cards_conditions.pdf"
        2, 3 -> "https://help.store.example/legal_info/offers"
        else -> throw NoWhenBranchMatchedException()
    }
    link?.let { offerLinks.emit(it) }
}
