/*
 * Converts a Deeplink to and from a structure with a single optional, nullable string element
 * called value, using the kotlinx.serialization encoder and decoder protocol. deserialize reads
 * between beginStructure and endStructure. serialize writes the element only when it is non-null
 * or the format asks for defaults.
 */
package invoice.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object DeeplinkSerializer : GeneratedSerializer<Deeplink> {
    /**
     * The serial name is the fully qualified class name, and element 0 is the only entry, so every
     * index used below must be 0.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.Deeplink",
        ) {
            element(
                elementName = "value",
                descriptor = String.serializer().nullable.descriptor,
                annotations = emptyList(),
                isOptional = true,
            )
        }

    /**
     * Must list serializers in the same order as the descriptor elements, so index 0 here is the
     * nullable string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Deeplink {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input
        var fields = 0
        var fieldValue: String? = null
        var done = false
        // The decoder hands back element indices in input order until it reports DECODE_DONE, so a
        // duplicated key is simply read again.
        while (!done) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    // Passing the current value as previousValue lets a repeated value key
                    // overwrite it, so the last one wins.
                    fieldValue =
                        dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), fieldValue)
                    fields = fields or (1 shl i)
                }
                // Any index other than 0 or DECODE_DONE is rejected rather than skipped.
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // If the input has no value key, fieldValue stays null, so {} decodes to Deeplink(value =
        // null).
        return Deeplink(value = fieldValue)
    }

    override fun serialize(encoder: Encoder, value: Deeplink) {
        val enc = encoder.beginStructure(descriptor)
        // With a null value and a format that skips defaults, nothing is written and the result is
        // an empty object.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || (value.value != null)) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.value,
            )
        }
        enc.endStructure(descriptor)
    }
}
