package app.fileops

/** Result callback of the file operations: true on success. */
typealias Callback = (Boolean) -> Any?

/** A step with no argument, run later (on the UI thread or after a scan). */
typealias Supplier = () -> Unit
