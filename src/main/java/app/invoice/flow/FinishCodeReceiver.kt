package app.invoice.flow

/**
 * Takes the code a pay-sheet flow finished with (InternalLauncher.finishCodeReceiver).
 */
interface FinishCodeReceiver
