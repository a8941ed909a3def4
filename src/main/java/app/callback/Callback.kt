package app.callback

/**
 * Load-done callback of the thumbnail loaders: invoked on the main thread with 0 when the load
 * failed and 1 when it finished.
 */
fun interface Callback {
    fun invoke(result: Any?): Any?
}
