/*
 * Converts InputParamsJson to and from a structure of three string elements: hint, code and
 * validator, at indices 0, 1 and 2. deserialize takes elements in whatever order the decoder
 * reports them. It stores each string in its slot and sets that index's bit in a mask, then passes
 * the mask and the three slots to the InputParamsJson constructor, with null in any slot that was
 * never read. serialize always writes all three, in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package invoice.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/** Serializer of [InputParamsJson]: three string keys; the class checks that all three were read. */
public object InputParamsJsonSerializer : GeneratedSerializer<InputParamsJson> {
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("invoice.json.InputParamsJson") {
        element("hint", String.serializer().descriptor)
        element("code", String.serializer().descriptor)
        element("validator", String.serializer().descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    public override fun deserialize(decoder: Decoder): InputParamsJson {
        val composite = decoder.beginStructure(descriptor)
        val values = arrayOfNulls<String>(3)
        var seen1 = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) break
            // An index outside 0..2 stops decoding with an exception, so it never reaches the
            // three-slot array.
            if (index !in 0..2) throw SerializationException("An unknown field for index $index")
            values[index] = composite.decodeStringElement(descriptor, index)
            // Bit i marks element i as read. For example, hint and validator alone give 0b101,
            // which is 5, and code stays null.
            seen1 = seen1 or (1 shl index)
        }
        composite.endStructure(descriptor)
        return InputParamsJson(seen1, values[0], values[1], values[2])
    }

    public override fun serialize(encoder: Encoder, `value`: InputParamsJson) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, `value`.hint)
        composite.encodeStringElement(descriptor, 1, `value`.code)
        composite.encodeStringElement(descriptor, 2, `value`.validator)
        composite.endStructure(descriptor)
    }
}
