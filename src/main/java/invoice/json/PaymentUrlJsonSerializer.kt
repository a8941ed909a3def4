/*
 * Serializes PaymentUrlJson as a structure with one optional, nullable string element named value,
 * at index 0. deserialize reads element indices until the decoder reports the end. serialize
 * writes the element only when it is non-null or the encoder asks for defaults.
 * PaymentParamPolymorphicSerializer picks it for the payment_url key.
 */
package invoice.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PaymentUrlJsonSerializer : GeneratedSerializer<PaymentUrlJson> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.PaymentUrl") {
        element("value", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entries follow the descriptor's element order, so there is one entry, for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): PaymentUrlJson {
        var field0: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
            if (index == -1) break
            // Only index 0 exists, so any other index fails the whole decode.
            if (index != 0) throw SerializationException("An unknown field for index $index")
            // If value appears twice, the last decoded value is kept.
            field0 = input.decodeNullableSerializableElement(
                descriptor, 
                0,
                String.serializer(), 
                field0
            )
        }
        // The decoder is closed only after the loop ends, once every element has been read.
        input.endStructure(descriptor)
        return PaymentUrlJson(field0)
    }

    override fun serialize(encoder: Encoder, value: PaymentUrlJson) {
        val output = encoder.beginStructure(descriptor)
        // By default a null value is skipped, so both {"value":null} and {} decode back to
        // PaymentUrlJson(null).
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.value != null) {
            output.encodeNullableSerializableElement(
                descriptor, 
                0,
                String.serializer(), 
                value.value
            )
        }
        output.endStructure(descriptor)
    }

    /**
     * PaymentUrlJson has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
