/*
 * Serializes QuantityJson by hand as a two-element structure. Decoding accepts the elements in any
 * order, records in a bit mask which ones arrived, and rejects input that lacks either one.
 * Encoding writes value at index 0 and unit at index 1. The descriptor and childSerializers use
 * the same order, so all three must change together.
 */
package payment.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object QuantityJsonSerializer : GeneratedSerializer<QuantityJson> {
    override fun deserialize(decoder: Decoder): QuantityJson {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value = 0.0
        var unit: String? = null
        // Битовая маска прочитанных элементов
        var seen = 0
        // Elements may arrive in any order. The loop ends only on DECODE_DONE, and any index other
        // than 0 or 1 throws.
        while (true) {
            when (val item = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> {
                    value = compositeDecoder.decodeDoubleElement(descriptor, item)
                    seen = seen or 1
                }
                1 -> {
                    unit = compositeDecoder.decodeStringElement(descriptor, item)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $item")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Bit 1 marks value and bit 2 marks unit, so both present gives 3. Input with only a value
        // leaves seen at 1, and 1 and 3 is 1, so the missing-field exception is thrown.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        return QuantityJson(
            value = value,
            unit = unit!!
        )
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.obvator.welritec.paylibpayment.impl.domain.network.response.QuantityJson"
    ) {
        element("value", Double.serializer().descriptor)
        // Index 1 is named "measure", so the unit property appears under that key in serialized
        // form.
        element("measure", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: QuantityJson) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeDoubleElement(descriptor, index = 0, value.value)
        structureEncoder.encodeStringElement(descriptor, index = 1, value.unit)
        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), String.serializer())
}
