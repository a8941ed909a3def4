package media

/** Passes every refresh event to [block]. */
internal suspend fun MediaStoreLive.collectEvents(block: (Unit) -> Unit) {
    // Suspends for the life of the caller's scope. The default flow has no replay, so events
    // emitted before collection starts are missed.
    events.collect { block(it) }
}
