/*
 * Stores each delegated property of a BundleWriter as the Bundle entry keyed by the property name;
 * reads return the raw entry, and writes throw IllegalStateException while the writer is
 * read-only.
 */
package bundle

import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import threading.MainLooperHolder

/**
 * Property delegate that reads and writes the Bundle entry named after the property
 */
internal object BundleExtraDelegate : ReadWriteProperty<BundleWriter, Any?> {
    override fun getValue(thisRef: BundleWriter, property: KProperty<*>): Any? {
        return thisRef.bundle.get(property.name)
    }

    override fun setValue(thisRef: BundleWriter, property: KProperty<*>, value: Any?) {
        // On the main thread isReadOnly decides; on other threads the value from readOnlyFlag
        // decides, and an unset value counts as writable.
        val readOnly = when (MainLooperHolder.mainThread) {
            Thread.currentThread() -> thisRef.isReadOnly
            else -> thisRef.readOnlyFlag.value.get() ?: false
        }

        check(!readOnly) {
            "The BundleSpec is in read only mode! If you're trying to mutate extras of an Activity, use putExtras instead of withExtras."
        }
        thisRef.bundle.putAll(bundleOf(property.name to value))
    }
}
