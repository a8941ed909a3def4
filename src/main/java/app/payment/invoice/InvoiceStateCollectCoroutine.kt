package app.payment.invoice

/** Запускает сбор состояний счета. */
suspend fun InvoiceViewModel.collectState() {
    // Always collects and stays suspended while collectInvoiceStates runs.
    collectInvoiceStates()
}
