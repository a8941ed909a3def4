/*
 * Reads and writes InvoicePaymentParamUnknown as an object with a single optional key, value.
 * deserialize records in seen1 whether the key appeared and hands that to the constructor, which
 * sets value to null when it did not. serialize writes the key only for a non-null value or when
 * the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package invoice.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

public object InvoicePaymentParamUnknownSerializer : GeneratedSerializer<InvoicePaymentParamUnknown>
        {
    public override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.Unknown") {
        element("value", String.serializer().nullable.descriptor, isOptional = true)
    }

    public override fun childSerializers(): Array<KSerializer<*>>
            = arrayOf(String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): InvoicePaymentParamUnknown {
        val descriptor: SerialDescriptor =
                InvoicePaymentParamUnknownSerializer.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Any? = null
        var seen1: Int = 0
        loop@ while(true) {
            // Any index other than 0 or -1 throws a SerializationException naming that index, and
            // -1 ends the loop.
            val index: Int = composite.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    // An explicit null still marks the key as seen, giving seen1 = 1 with value
                    // null. That is the same object an absent key produces, since the constructor
                    // also yields null in that case.
                    value = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value as String?)
                    // Plain assignment is enough with a single element, because repeating the key
                    // leaves seen1 at 1.
                    seen1 = 1
                }
                -1 -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }

        }
        composite.endStructure(descriptor)
        return InvoicePaymentParamUnknown(seen1, value as String?)
    }

    public override fun serialize(encoder: Encoder, `value`: InvoicePaymentParamUnknown):
            Unit {
        val descriptor: SerialDescriptor =
                InvoicePaymentParamUnknownSerializer.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // With defaults not requested and value null, nothing is written and the object is empty,
        // which decodes back to value null with seen1 = 0.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || `value`.value != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
                    `value`.value)
        }
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers():
            Array<KSerializer<*>> =
            emptyArray()
}
