/*
 * Serializes values of an open base class, with a descriptor that is built lazily at most once per
 * instance and read through the descriptor property.
 */
package app.serialization2

import androidx.lifecycle.e1_2
import descriptors.SerialDescriptor
import kotlin.reflect.KClass
import serialcore.AbstractSerializer

class PolymorphicSerializer(
    override val baseClass: KClass<*>
) : AbstractSerializer() {

    /**
     * PUBLICATION mode lets concurrent first reads each compute a value, but all of them see the
     * first one stored.
     */
    @JvmField
    val descriptorHolder: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, e1_2(21, this))

    override val descriptor: SerialDescriptor
        get() {
            return descriptorHolder.value as SerialDescriptor
        }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer" +
                "(baseClass: $baseClass)"
    }
}
