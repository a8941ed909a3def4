package source

/**
 * State of the source a payment completion came back from.
 */
sealed class SourceState
