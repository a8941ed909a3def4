package bundle

import android.os.Bundle

/**
 * Base of objects whose properties (delegated to [BundleExtraDelegate]) read and write the entries
 * of a Bundle that is attached for the current thread while the caller works with it.
 */
abstract class BundleWriter {
    private val currentBundle = ThreadLocal<Bundle?>()

    /** Read-only mode for the main thread. */
    @JvmField
    var isReadOnly = false

    /** Read-only mode for other threads; null counts as writable. */
    val readOnlyFlag: Lazy<ThreadLocal<Boolean>> = lazy { ThreadLocal<Boolean>() }

    /** The Bundle attached for the current thread. */
    var bundle: Bundle
        get() = checkNotNull(currentBundle.get()) { "No Bundle is attached to this BundleWriter on this thread" }
        set(value) = currentBundle.set(value)
}
