// The descriptor and serializer base types below are internal to the serialization runtime.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package invoice.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes PaymentType as an object with one optional, nullable element named value, and
 * hands that element to PaymentTypeValueSerializer.
 */
internal object PaymentTypeSerializer :
    GeneratedSerializer<InvoicePaymentParamJson.PaymentType> {
    /**
     * The last argument is the element count; it must match the single addElement call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.PaymentType",
            this,
            1
        ).apply {
            // true marks value as optional, so input without it decodes to PaymentType(value =
            // null).
            addElement("value", true)
        }

    /**
     * Lists the serializers for each element in descriptor index order; index 0 is the nullable
     * value serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentTypeValueSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): InvoicePaymentParamJson.PaymentType {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var value0: PaymentTypeValue? = null
        var index: Int
        @Suppress("LABEL_NAME_CLASH")
        loop@ while (true) {
            // Returns 0 for the value key and DECODE_DONE once the object ends; any other index
            // falls to the throwing branch.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // previousValue passes on what was already decoded for this index, which is
                    // null on the first pass.
                    value0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = PaymentTypeValueSerializer,
                        previousValue = value0
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure that beginStructure opened; it runs only after DECODE_DONE ends the
        // loop.
        compositeDecoder.endStructure(descriptor)

        // If the key never appeared, value0 keeps its initial null.
        return InvoicePaymentParamJson.PaymentType(
            value = value0
        )
    }

    override fun serialize(encoder: Encoder, value: InvoicePaymentParamJson.PaymentType) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Writes value unless it is null and the format skips defaults; with Json encodeDefaults
        // off, PaymentType(value = null) is written as an empty object.
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.value != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = PaymentTypeValueSerializer,
                value = value.value
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
