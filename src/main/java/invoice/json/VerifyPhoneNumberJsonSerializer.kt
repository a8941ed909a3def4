/*
 * Reads and writes VerifyPhoneNumberJson as a structure with two optional, nullable elements:
 * error at index 0 and action_params at index 1. Each one is delegated to the serializer object
 * for its type. deserialize collects both in any order between beginStructure and endStructure.
 * serialize emits each element only when it is non-null or the format asks for defaults.
 */
package invoice.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import payment.json.ErrorJson
import payment.json.ErrorJsonSerializer

@OptIn(InternalSerializationApi::class)
internal object VerifyPhoneNumberJsonSerializer : GeneratedSerializer<VerifyPhoneNumberJson> {
    /**
     * Element order fixes the indices: error is 0 and action_params is 1. Both the decoding
     * branches and the encoding calls rely on these numbers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.VerifyPhoneNumberJson",
        ) {
            element(
                elementName = "error",
                descriptor = ErrorJsonSerializer.nullable.descriptor,
                annotations = emptyList(),
                isOptional = true,
            )
            element(
                elementName = "action_params",
                descriptor = ActionParamsJsonDescriptor.nullable.descriptor,
                annotations = emptyList(),
                isOptional = true,
            )
        }

    /**
     * Must match the descriptor order, giving the error serializer first and the action params
     * serializer second.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ErrorJsonSerializer.nullable, ActionParamsJsonDescriptor.nullable)

    override fun deserialize(decoder: Decoder): VerifyPhoneNumberJson {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input
        var fields = 0
        var fieldError: ErrorJson? = null
        var fieldUserActions: ActionParamsJson? = null
        var done = false
        // Keys may arrive in any order. A repeated key is decoded again with previousValue and
        // replaces the earlier value.
        while (!done) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                0 -> {
                    fieldError = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = i,
                        deserializer = ErrorJsonSerializer,
                        previousValue = fieldError
                    )
                    fields = fields or (1 shl i)
                }
                1 -> {
                    // Index 1 is the action_params key, and its value is stored as userActions.
                    fieldUserActions = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = i,
                        deserializer = ActionParamsJsonDescriptor,
                        previousValue = fieldUserActions
                    )
                    fields = fields or (1 shl i)
                }
                // Indices other than 0, 1 or DECODE_DONE raise UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // A missing key leaves its field null, so {} yields VerifyPhoneNumberJson(error = null,
        // userActions = null).
        return VerifyPhoneNumberJson(error = fieldError, userActions = fieldUserActions)
    }

    override fun serialize(encoder: Encoder, value: VerifyPhoneNumberJson) {
        val enc = encoder.beginStructure(descriptor)
        // If error is null and the format does not encode defaults, the error key is left out of
        // the output.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || (value.error != null)) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ErrorJsonSerializer,
                value = value.error,
            )
        }
        // The same rule applies to action_params. A value with both fields null therefore encodes
        // to an empty object.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || (value.userActions != null)) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ActionParamsJsonDescriptor,
                value = value.userActions,
            )
        }
        enc.endStructure(descriptor)
    }
}
