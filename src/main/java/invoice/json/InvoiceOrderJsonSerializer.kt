/*
 * Converts InvoiceOrderJson to and from a structured format through kotlinx.serialization's
 * composite encoder and decoder. The descriptor lists eight elements in a fixed index order. That
 * order ties together childSerializers, the when branches in the decode loop, the seen1 bit values
 * (bit n for index n) and the indices passed in serialize. deserialize gathers values into locals
 * and hands them, with the mask, to the InvoiceOrderJson constructor, which enforces the required
 * fields. serialize writes orderId and amount unconditionally and skips null optional fields
 * unless the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package invoice.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonEncoder

internal object InvoiceOrderJsonSerializer : GeneratedSerializer<InvoiceOrderJson> {
    /**
     * Element names are the keys that are read and written, so renaming one changes the key.
     * order_id and amount are the only non-optional elements, which matches the mask 9 checked in
     * the InvoiceOrderJson constructor.
     */
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoiceOrderJson") {
            element("order_id", String.serializer().descriptor, isOptional = false)
            element("purpose", String.serializer().nullable.descriptor, isOptional = true)
            element("description", String.serializer().nullable.descriptor, isOptional = true)
            element("amount", Long.serializer().descriptor, isOptional = false)
            element("visual_amount", String.serializer().nullable.descriptor, isOptional = true)
            element("currency", String.serializer().nullable.descriptor, isOptional = true)
            element("expiration_date", String.serializer().nullable.descriptor, isOptional = true)
            element("order_bundle", ListSerializer(InvoiceOrderBundleItemJson.serializer()).nullable.descriptor, isOptional = true)
        }

    /**
     * The order must match the descriptor indices. Only index 0 and index 3 skip the .nullable
     * wrapper.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(),
        String.serializer().nullable, String.serializer().nullable, Long.serializer(),
                String.serializer().nullable, String.serializer().nullable,
                String.serializer().nullable,
        ListSerializer(InvoiceOrderBundleItemJson.serializer()).nullable)

    public override fun deserialize(decoder: Decoder): InvoiceOrderJson {
        val descriptor: SerialDescriptor = InvoiceOrderJsonSerializer.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Optional values are held as Any? and cast back at the end. Each starts as null, so an
        // element that never appears reaches the constructor as null with its bit clear.
        var visualAmount: Any? = null
        var orderBundle: Any? = null
        var currency: Any? = null
        var description: Any? = null
        var orderId: String? = null
        var seen1: Int = 0
        var expirationDate: Any? = null
        var purpose: Any? = null
        // The 0L start value never reaches a built object. Without an amount key, bit 3 stays
        // clear and the constructor throws.
        var amount: Long = 0L
        // Indices are handled in whatever order composite.decodeElementIndex returns them. A repeated key reads
        // into the same variable again, and or-ing its bit a second time changes nothing.
        loop@ while(true) {
            // decodeElementIndex returns a descriptor index, or -1 (CompositeDecoder.DECODE_DONE)
            // once the structure has no more elements.
            val index: Int = composite.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    orderId = composite.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    // The current value is passed back as the previous value. An explicit null
                    // still sets the bit, so purpose ends up null but counted as present.
                    purpose = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), purpose)
                    seen1 = seen1 or 2
                }

                2 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                    seen1 = seen1 or 4
                }

                3 -> {
                    // Unlike the optional elements, amount is read as a plain Long with no
                    // nullable wrapper, which matches entry 3 in childSerializers.
                    amount = composite.decodeLongElement(descriptor, 3)
                    seen1 = seen1 or 8
                }

                4 -> {
                    visualAmount = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), visualAmount)
                    seen1 = seen1 or 16
                }

                5 -> {
                    currency = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), currency)
                    seen1 = seen1 or 32
                }

                6 -> {
                    expirationDate = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), expirationDate)
                    seen1 = seen1 or 64
                }

                7 -> {
                    // Each list item is decoded with InvoiceOrderBundleItemJson's serializer. The
                    // nullable decode lets an explicit null leave orderBundle null while still
                    // setting bit 7 (value 128).
                    orderBundle = composite.decodeNullableSerializableElement(descriptor, 7, ListSerializer(InvoiceOrderBundleItemJson.serializer()), orderBundle)
                    seen1 = seen1 or 128
                }

                -1 -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }

        }

        // endStructure runs after the loop and before the constructor, so a missing required field
        // surfaces only after the whole object has been consumed.
        composite.endStructure(descriptor)
        // The casts only restore static types, because the values came from String and list
        // serializers. The constructor then applies the required-field mask 9.
        return InvoiceOrderJson(seen1, orderId, purpose as String?, description as String?,
                amount, visualAmount as String?, currency as String?, expirationDate
                as String?, orderBundle as List<InvoiceOrderBundleItemJson>?)
    }

    public override fun serialize(encoder: Encoder, `value`: InvoiceOrderJson) {
        val descriptor: SerialDescriptor = InvoiceOrderJsonSerializer.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // This cast throws ClassCastException when the composite is not a JsonEncoder, so serialize
        // works only with encoders that return that type.
        val jsonEncoder: JsonEncoder = composite as JsonEncoder
        // Fields 0 and 3 are always written. Every other field is written only when
        // shouldEncodeElementDefault is true or the value is non-null. An omitted null decodes back
        // to null because its bit stays clear.
        jsonEncoder.encodeStringElement(descriptor, 0, `value`.orderId)
        // For example, take an order with only orderId "A1" and amount 500, with defaults not
        // requested: the output holds just order_id and amount, and decoding it gives seen1 = 9.
        if(composite.shouldEncodeElementDefault(descriptor, 1) || `value`.purpose != null)
                {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
                    `value`.purpose)
        }
        if(composite.shouldEncodeElementDefault(descriptor, 2) || `value`.description
                != null)
                {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
                    `value`.description)
        }
        jsonEncoder.encodeLongElement(descriptor, 3, `value`.amount)
        if(composite.shouldEncodeElementDefault(descriptor, 4) || `value`.visualAmount != null)
                {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(),
                    `value`.visualAmount)
        }
        if(composite.shouldEncodeElementDefault(descriptor, 5) || `value`.currency != null)
                {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(),
                    `value`.currency)
        }
        if(composite.shouldEncodeElementDefault(descriptor, 6) || `value`.expirationDate
                != null)
                {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(),
                    `value`.expirationDate)
        }
        if(composite.shouldEncodeElementDefault(descriptor, 7) || `value`.orderBundle != null)
                {
            // The list serializer here must stay the same as the one in childSerializers and in
            // the decode branch for index 7.
            composite.encodeNullableSerializableElement(descriptor, 7, ListSerializer(InvoiceOrderBundleItemJson.serializer()),
                    `value`.orderBundle)
        }
        composite.endStructure(descriptor)
    }

    /**
     * InvoiceOrderJson has no type parameters, so there are no serializers to report.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()
}
