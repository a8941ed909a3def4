package app.invoice.flow

/**
 * A step of a payment flow, with the arguments the flow started with.
 */
sealed class FlowEvent {
    abstract val flowArgs: FlowArgs
}
