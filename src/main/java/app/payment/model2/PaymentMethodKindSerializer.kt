/*
 * Reads and writes each PaymentMethodKind as a plain string holding the constant's name.
 */
package app.payment.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer PaymentInfoCompanion hands out for [PaymentMethodKind]: each constant by its name. */
object PaymentMethodKindSerializer : KSerializer<PaymentMethodKind> {
    /**
     * The serial name is a fixed string, so it does not follow a rename of the class.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.payment.model2.PaymentMethodKind", PrimitiveKind.STRING)

    /**
     * valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException for
     * any other string.
     */
    override fun deserialize(decoder: Decoder): PaymentMethodKind =
        PaymentMethodKind.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: PaymentMethodKind) {
        encoder.encodeString(value.name)
    }
}
