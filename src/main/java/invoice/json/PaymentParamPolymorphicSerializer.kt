/*
 * Picks the concrete InvoicePaymentParam subtype by reading the JSON "key" field. deserialize
 * reads the whole element into a tree, maps the key to one of four serializers and decodes the
 * same tree again with the chosen one. serialize looks up a serializer registered in the module
 * for the runtime class, falls back to that class's own serializer, and throws when neither
 * exists.
 */
package invoice.json

import com.google.android.gms.internal.measurement.JsonDecoders
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializerOrNull

@OptIn(InternalSerializationApi::class)
internal class PaymentParamPolymorphicSerializer : KSerializer<InvoicePaymentParam> {

    private val baseClass = InvoicePaymentParam::class

    override val descriptor: SerialDescriptor = buildSerialDescriptor("JsonContentPolymorphicSerializer<${baseClass.simpleName}>", PolymorphicKind.OPEN)

    override fun deserialize(decoder: Decoder): InvoicePaymentParam {
        val input = JsonDecoders.asJsonDecoder(decoder)
        val tree = input.decodeJsonElement()
        // jsonObject throws if the tree is not an object, and jsonPrimitive throws if key is not a
        // primitive. A missing key gives null.
        val type = tree.jsonObject["key"]?.jsonPrimitive?.content
        
        // A null key and any value other than the three listed go to
        // InvoicePaymentParamUnknownSerializer.
        val diff = when (type) {
            "deeplink" -> DeeplinkSerializer
            "payment_instrument_type" -> PaymentTypeSerializer
            "payment_url" -> PaymentUrlJsonSerializer
            else -> InvoicePaymentParamUnknownSerializer
        }
        // The chosen serializer decodes the same tree, so it also receives the key field.
        return input.json.decodeFromJsonElement(diff, tree)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InvoicePaymentParam) {
        // A serializer registered in the module is used before the class's own serializer. Either
        // lookup returns a serializer for the runtime subtype, which is why the cast is unchecked.
        val serializer = encoder.serializersModule.getPolymorphic(baseClass, value)
            ?: value::class.serializerOrNull()
        if (serializer != null) {
            (serializer as SerializationStrategy<InvoicePaymentParam>).serialize(encoder, value)
        } else {
            val valueClass = (value)::class
            val valueClassName = valueClass.simpleName ?: valueClass.toString()
            throw SerializationException(
                "Class '$valueClassName' is not registered for polymorphic serialization in the scope of '${baseClass.simpleName}'." +
                        "\nMark the base class as 'sealed' or register the serializer explicitly."
            )
        }
    }
}
