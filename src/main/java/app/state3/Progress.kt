package app.state3

/**
 * The defaults give zero counts and LoadState.IDLE. percent is drawn against a maximum of 100.
 */
data class Progress(
    val current: Int = 0,
    val count: Int = 0,
    val percent: Int = 0,
    val state: LoadState = LoadState.IDLE,
)

/** The copy/move progress emitted by the transfer task (same as [Progress]). */
typealias CopyProgress = Progress
