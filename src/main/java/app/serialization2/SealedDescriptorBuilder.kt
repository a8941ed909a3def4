/*
 * Fills descriptor builders for a sealed serializer on two levels: mode 0 adds a string "type"
 * element and a "value" element, whose contextual descriptor is built by a mode-1 instance that
 * lists each subclass.
 */
package app.serialization2

import descriptorfactory.buildSerialDescriptor
import descriptors.ClassSerialDescriptorBuilder
import descriptors.ContextualKind
import descriptors.SerialDescriptor
import app.serial2.StringSerializer

class SealedDescriptorBuilder(
    @JvmField val serializer: SealedSerializer,
    @JvmField val mode: Int
) : (ClassSerialDescriptorBuilder) -> Unit {

    // Mode 0 describes the sealed class itself, any other mode lists its subclasses.
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (mode) {
            0 -> {
                builder.element("type", StringSerializer.descriptor)
                val serializer = this.serializer
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        ContextualKind,
                        arrayOf<SerialDescriptor>(),
                        SealedDescriptorBuilder(serializer, 1)
                    )
                )
                // Annotations are copied only onto the outer descriptor, so the nested value
                // descriptor gets none.
                builder.annotations = serializer.annotations
            }
            else -> {
                // Each subclasses entry adds one element named by its key, so the key "Circle"
                // yields an element "Circle".
                for ((key, value) in serializer.subclasses) {
                    builder.element(key, value.descriptor)
                }
            }
        }
    }
}
