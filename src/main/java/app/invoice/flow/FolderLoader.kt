package app.invoice.flow

/**
 * A step of a payment-method change flow (PaymentMethodChangeCreated, -Failed, -Finished).
 */
sealed class FolderLoader : FlowEvent() {
    abstract override val flowArgs: PaymentMethodChangeFlowArgs
}
