package app.payment.invoice

/** Если проверка обработчика платежа не прошла, запускает сбор состояний счета. */
suspend fun InvoiceViewModel.checkCondition() {
    // Collection starts only when check() returns false.
    if (!paymentHandler.check()) collectInvoiceStates()
}
